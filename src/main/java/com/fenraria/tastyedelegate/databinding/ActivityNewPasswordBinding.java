/*
 * Binds the new-password screen's views to two view models. Setters and ObservableField change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose mask overlaps them. The NewPasswordViewModel
 * supplies the two password fields, their TextWatchers and the button's click handling. The
 * ForgetPasswordViewModel is used here only as an argument to its static setPaint, together with
 * the inner layout.
 */
package com.fenraria.tastyedelegate.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ListenerUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenraria.tastyedelegate.BR;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel;
import com.fenraria.tastyedelegate.viewModel.NewPasswordViewModel;

public class ActivityNewPasswordBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final EditText etConfirmNewPassword;
    @NonNull
    public final EditText etNewPassword;
    @Nullable
    private ForgetPasswordViewModel mForgetViewModel;
    @Nullable
    private NewPasswordViewModel mNewPassVM;
    /**
     * Pending-work bits: 1 password field changed, 2 Confirmpassword changed, 4 forgetViewModel
     * set, 8 newPassVM set, 16 full rebind. The -1 start marks everything pending until the
     * constructor's invalidateAll sets it to 16. Every read and write holds this object's lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView boundScrollView;
    @NonNull
    private final LinearLayout boundLayout;
    @NonNull
    private final Button boundButton;
    /**
     * Created once in the constructor and attached to the button only on a full rebind (bit 16).
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ActivityNewPasswordBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The 2 is the number of observable slots, matching the updateRegistration ids 0 and 1
        // used in executeBindings.
        super(component, view, 2);
        // Collects the layout's 5 tagged views into an array indexed 0 to 4; the tags that located
        // them are cleared below once each view is captured.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        this.etConfirmNewPassword = (EditText)bindings[3];
        this.etConfirmNewPassword.setTag(null);
        this.etNewPassword = (EditText)bindings[2];
        this.etNewPassword.setTag(null);
        this.boundScrollView = (ScrollView)bindings[0];
        this.boundScrollView.setTag(null);
        this.boundLayout = (LinearLayout)bindings[1];
        this.boundLayout.setTag(null);
        this.boundButton = (Button)bindings[4];
        this.boundButton.setTag(null);
        this.setRootTag(view);
        this.clickCallback = new OnClickListener(this, 1);
        // Queues the first full pass, which sets both texts (null while no view model is set) and
        // attaches the click listener.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 16 alone is enough because every mask tested in
            // executeBindings (16, 20, 24, 25, 26, 27) includes it.
            this.mDirtyFlags = 16L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.forgetViewModel and BR.newPassVM are the ids these setters pass to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (BR.forgetViewModel == variableId) {
            this.setForgetViewModel((ForgetPasswordViewModel) variable);
        } else {
            if (BR.newPassVM != variableId) {
                return false;
            }

            this.setNewPassVM((NewPasswordViewModel) variable);
        }

        return true;
    }

    public void setForgetViewModel(@Nullable ForgetPasswordViewModel forgetViewModel) {
        this.mForgetViewModel = forgetViewModel;
        synchronized (this) {
            // Bit 4 appears only in mask 20, so setting this view model reruns setPaint and
            // nothing else.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.forgetViewModel);
        super.requestRebind();
    }

    @Nullable
    public ForgetPasswordViewModel getForgetViewModel() {
        return this.mForgetViewModel;
    }

    public void setNewPassVM(@Nullable NewPasswordViewModel newPassVM) {
        this.mNewPassVM = newPassVM;
        synchronized (this) {
            // Bit 8 sits in masks 24, 25, 26 and 27, so a new view model re-fetches both watchers
            // and re-reads both fields, but leaves setPaint and the click listener alone.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.newPassVM);
        super.requestRebind();
    }

    @Nullable
    public NewPasswordViewModel getNewPassVM() {
        return this.mNewPassVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for password, 1 for
        // Confirmpassword. A true result makes the base class schedule a rebind.
        switch(localFieldId) {
            case 0:
                return this.onChangeNewPassVMPassword((ObservableField)object, fieldId);
            case 1:
                return this.onChangeNewPassVMConfirmpassword((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeNewPassVMPassword(ObservableField<String> field, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set reports, marks the
        // field; executeBindings reads the value again from the view model.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeNewPassVMConfirmpassword(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ForgetPasswordViewModel forgetViewModel = this.mForgetViewModel;
        NewPasswordViewModel newPassVM = this.mNewPassVM;
        // 20 is 16|4: a full rebind or a new forgetViewModel.
        long forgetViewModelDirty = dirtyFlags & 20L;
        TextWatcher passwordWatcher;
        TextWatcher confirmPasswordWatcher;
        String passwordText;
        String confirmPasswordText;
        // 27 is 16|8|2|1, every bit needing newPassVM. Example: a password edit sets only bit 1;
        // 1&24 is 0 so the watchers stay, 1&25 is nonzero so password is re-read, 1&26 is 0 so the
        // confirm field is skipped.
        if ((dirtyFlags & 27L) != 0L) {
            if ((dirtyFlags & 24L) != 0L && newPassVM != null) {
                passwordWatcher = newPassVM.setPasswordTextWatcher();
                confirmPasswordWatcher = newPassVM.setConfirmPasswordTextWatcher();
            } else {
                passwordWatcher = null;
                confirmPasswordWatcher = null;
            }

            if ((dirtyFlags & 25L) != 0L) {
                ObservableField<String> password = null;
                if (newPassVM != null) {
                    password = newPassVM.password;
                }

                // Moves slot 0's listener to the current password field, or drops it when there is
                // none, so a replaced view model's field stops triggering passes.
                this.updateRegistration(0, password);
                if (password != null) {
                    passwordText = password.get();
                } else {
                    passwordText = null;
                }
            } else {
                passwordText = null;
            }

            if ((dirtyFlags & 26L) != 0L) {
                ObservableField<String> confirmPassword = null;
                if (newPassVM != null) {
                    confirmPassword = newPassVM.Confirmpassword;
                }

                this.updateRegistration(1, confirmPassword);
                if (confirmPassword != null) {
                    confirmPasswordText = confirmPassword.get();
                } else {
                    confirmPasswordText = null;
                }
            } else {
                confirmPasswordText = null;
            }
        } else {
            // These nulls are never applied, because every write below that uses them is guarded
            // by a mask inside 27.
            confirmPasswordText = null;
            passwordWatcher = null;
            confirmPasswordWatcher = null;
            passwordText = null;
        }

        if ((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.etConfirmNewPassword, confirmPasswordText);
        }

        if ((dirtyFlags & 24L) != 0L) {
            // The watchers of an earlier pass are removed; with no view model none is attached.
            this.etConfirmNewPassword.removeTextChangedListener(ListenerUtil.trackListener(this.etConfirmNewPassword, confirmPasswordWatcher, R.id.textWatcher));
            // trackListener stores the new watcher under the view's R.id.textWatcher tag and
            // returns the one stored before, so the remove hits the previous pass's watcher; with
            // no view model it stores null.
            this.etNewPassword.removeTextChangedListener(ListenerUtil.trackListener(this.etNewPassword, passwordWatcher, R.id.textWatcher));
            if (newPassVM != null) {
                this.etConfirmNewPassword.addTextChangedListener(confirmPasswordWatcher);
                this.etNewPassword.addTextChangedListener(passwordWatcher);
            }
        }

        if ((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.etNewPassword, passwordText);
        }

        if (forgetViewModelDirty != 0L) {
            // forgetViewModel is passed as it stands, including null.
            ForgetPasswordViewModel.setPaint(this.boundLayout, forgetViewModel);
        }

        if ((dirtyFlags & 16L) != 0L) {
            // Attached only on a full rebind; the callback reads mNewPassVM at click time, so a
            // later view model needs no reattachment.
            this.boundButton.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Read on each click; with no view model set the click does nothing. The callback id is
        // not checked since clickCallback is the only callback.
        NewPasswordViewModel viewModel = this.mNewPassVM;
        if (viewModel != null) {
            viewModel.eventClickListener(view);
        }

    }

    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return ActivityNewPasswordBinding.inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable DataBindingComponent component) {
        return (ActivityNewPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_new_password, viewGroup, attachToViewGroup, component);
    }

    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityNewPasswordBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the root is not attached, then applies bind's tag check.
        return ActivityNewPasswordBinding.bind(inflater.inflate(R.layout.activity_new_password, null, false), component);
    }

    @NonNull
    public static ActivityNewPasswordBinding bind(@NonNull View view) {
        return ActivityNewPasswordBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any other tag, including none, ends in a RuntimeException.
        if ("layout/activity_new_password_0".equals(view.getTag())) {
            return new ActivityNewPasswordBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
