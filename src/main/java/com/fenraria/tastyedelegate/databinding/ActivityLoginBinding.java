/*
 * Ties the login form to a LoginViewModel. setLoginViewModel records the model and marks it dirty.
 * executeBindings then reads the model's email and password ObservableFields, registers them in
 * observer slots 0 and 1, and writes their text into the EditTexts; on a model change it also
 * installs the model's text watchers and paint. When either field later changes, onFieldChange
 * marks only that field's bit, so the next pass rewrites just that EditText. Clicks on the button
 * and the two links return through _internalCallbackOnClick with ids 1 to 3 and reach the model
 * current at click time.
 */
package com.fenraria.tastyedelegate.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.fenraria.tastyedelegate.BR;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.viewModel.LoginViewModel;

/**
 * Binds the phone and password EditTexts to the login view model, paints the form, and forwards
 * the login, forgotten-password and registration clicks. Dirty bits: 0x1 email (the phone), 0x2
 * password, 0x4 view model replaced, 0x8 full rebind.
 */
public class ActivityLoginBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts are declared for activity_login.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means all seven views are found by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etPassword;
    @NonNull
    private final ScrollView mboundView0;
    /**
     * The form LinearLayout that LoginViewModel.setPaint receives.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final TextView tvForgetPassword;
    @NonNull
    public final TextView tvRegister;
    /**
     * Read in executeBindings to reach the fields and in each click to pick the handler.
     */
    @Nullable
    private LoginViewModel mLoginViewModel;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * All bits set until the constructor's invalidateAll leaves only 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observed field slots: 0 the phone, 1 the password.
        super(bindingComponent, root, 2);
        // Seven slots: 0 the ScrollView, 1 the form, 2 and 3 the EditTexts, 4 the button, and 5
        // and 6 the links.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[4];
        this.btnLogin.setTag(null);
        this.etEmail = (EditText) bindings[2];
        this.etEmail.setTag(null);
        this.etPassword = (EditText) bindings[3];
        this.etPassword.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvForgetPassword = (TextView) bindings[5];
        this.tvForgetPassword.setTag(null);
        this.tvRegister = (TextView) bindings[6];
        this.tvRegister.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 3);
        // Schedules the first pass, which attaches the three forwarders. If no view model is set
        // by then, both fields resolve to null, so setText receives null and setPaint receives a
        // null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because 0x8 alone already enables every block in
                // executeBindings: each mask includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only loginViewModel is accepted; other ids return false and change nothing. A non-null
        // value of another type throws ClassCastException at the cast.
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // 0x4 falls inside the 0xd, 0xe and 0xc masks, so the next pass re-reads and
            // re-registers both fields and re-installs the watchers and paint. It is outside 0x8,
            // so the click listeners stay as they are.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the binding itself.
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }
    @Nullable
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateRegistration; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelEmail((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelEmail(ObservableField<String> LoginViewModelEmail, int fieldId) {
        // Only a whole-object change (BR._all) counts. Returning true makes the base class
        // schedule a rebind, while false lets it skip one.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets only the email bit. With dirtyFlags 0x1, the next pass passes the 0xd
                    // test but fails 0xe and 0xc, so only etEmail's text is rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPassword(ObservableField<String> LoginViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Likewise, 0x2 matches only the 0xe test, so etPassword alone is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapped under the lock, so a change arriving mid-pass sets a fresh bit for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelEmailGet = null;
        java.lang.String loginViewModelPasswordGet = null;
        android.text.TextWatcher loginViewModelEmailTextWatcher = null;
        android.text.TextWatcher loginViewModelPasswordTextWatcher = null;
        com.fenraria.tastyedelegate.viewModel.LoginViewModel loginViewModel = mLoginViewModel;
        androidx.databinding.ObservableField<java.lang.String> loginViewModelEmail = null;
        androidx.databinding.ObservableField<java.lang.String> loginViewModelPassword = null;

        // 0xf covers every bit, so this guard skips the reads only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = 0x8 | 0x4 | 0x1: a full rebind, a new view model or an email change.
            if ((dirtyFlags & 0xdL) != 0) {

                if (loginViewModel != null) {
                    // read loginViewModel.email
                    loginViewModelEmail = loginViewModel.email;
                }
                // Called even when the field is null. Replacing the view model therefore stops
                // observing the old model's field, and slot 0 follows the new one.
                updateRegistration(0, loginViewModelEmail);

                if (loginViewModelEmail != null) {
                    loginViewModelEmailGet = loginViewModelEmail.get();
                }
            }
            // 0xe = 0x8 | 0x4 | 0x2: a full rebind, a new view model or a password change.
            if ((dirtyFlags & 0xeL) != 0) {

                if (loginViewModel != null) {
                    // read loginViewModel.password
                    loginViewModelPassword = loginViewModel.password;
                }
                // The same as slot 0, but for the password field in slot 1.
                updateRegistration(1, loginViewModelPassword);

                if (loginViewModelPassword != null) {
                    loginViewModelPasswordGet = loginViewModelPassword.get();
                }
            }
            // The watchers depend only on the view model, so a field edit alone skips them.
            if ((dirtyFlags & 0xcL) != 0) {

                if (loginViewModel != null) {
                    loginViewModelEmailTextWatcher = loginViewModel.setEmailTextWatcher();
                    loginViewModelPasswordTextWatcher = loginViewModel.setPasswordTextWatcher();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText leaves the EditText alone when its text already
            // matches, so pushing back what the user typed does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, loginViewModelEmailGet);
        }
        // Runs only on a view model change or a full rebind; each such pass adds the watchers
        // returned at that time to the EditTexts.
        if ((dirtyFlags & 0xcL) != 0) {

            this.etEmail.addTextChangedListener(loginViewModelEmailTextWatcher);
            this.etPassword.addTextChangedListener(loginViewModelPasswordTextWatcher);
            // Receives the current view model, which is null while the variable is unset.
            com.fenraria.tastyedelegate.viewModel.LoginViewModel.setPaint(this.mboundView1, loginViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, loginViewModelPasswordGet);
        }
        // Click forwarders are attached only on a full rebind and are never changed afterwards.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnLogin.setOnClickListener(mCallback4);
            this.tvForgetPassword.setOnClickListener(mCallback5);
            this.tvRegister.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once, so the check and the call see the same instance.
        com.fenraria.tastyedelegate.viewModel.LoginViewModel loginViewModel = mLoginViewModel;
        // A click with no view model set is ignored.
        if (loginViewModel == null) {
            return;
        }
        // Example: tvRegister carries mCallback6 with id 3, so its click calls
        // registerationClickListener. Ids other than 1 to 3 do nothing.
        switch(sourceId) {
            case 1: {
                loginViewModel.eventClickListener(callbackArg_0);
                break;
            }
            case 2: {
                loginViewModel.forgetPassEventClickListener(callbackArg_0);
                break;
            }
            case 3: {
                loginViewModel.registerationClickListener(callbackArg_0);
                break;
            }
        }
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and no attachment, then checked and bound by bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the activity_login layout tag, or with no tag at all, throws
        // RuntimeException.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
