/*
 * Binds the forgot-password layout to a ForgetPasswordViewModel. The phone box shows the model's
 * phone ObservableField and receives the model's text watcher, the inner LinearLayout is passed
 * with the model to ForgetPasswordViewModel.setPaint, and the button's clicks go to the model's
 * eventClickListener. A LoginModel variable can also be set and read back, but executeBindings
 * never reads it. Changes set bits in mDirtyFlags and request a rebind; executeBindings takes
 * those bits under the lock and touches only the matching views.
 */
package com.fenraria.tastyedelegate.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.fenraria.tastyedelegate.BR;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.model.LoginModel;
import com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel;

public class ActivityForgetPasswordBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id; every bound view here is found through its layout tag.
        sViewsWithIds = null;
    }
    @NonNull
    public final EditText etPhone;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final Button mboundView3;
    @Nullable
    private ForgetPasswordViewModel mForgetViewModel;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Bits: 0x1 phone field, 0x2 forgetViewModel variable, 0x8 full rebind; the -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Only stored and returned; no bit in mDirtyFlags belongs to it.
     */
    @Nullable
    private LoginModel mLogin;

    public ActivityForgetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable field slot, used by the phone field at local id 0.
        super(bindingComponent, root, 1);
        // 4 view slots: root 0, inner layout 1, phone box 2, button 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etPhone = (EditText) bindings[2];
        this.etPhone.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies every mask below (0xb, 0xa and 0x8), so the first pass binds
                // everything.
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
        // Either variable id is accepted; any other id returns false.
        if (BR.forgetViewModel == variableId) {
            setForgetViewModel((ForgetPasswordViewModel) variable);
        }
        else if (BR.login == variableId) {
            setLogin((LoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The 0x2 bit makes the next pass read the new model's phone field, move its registration, add
     * its watcher and call setPaint again.
     */
    public void setForgetViewModel(@Nullable ForgetPasswordViewModel ForgetViewModel) {
        this.mForgetViewModel = ForgetViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.forgetViewModel);
        super.requestRebind();
    }
    @Nullable
    public ForgetPasswordViewModel getForgetViewModel() {
        return mForgetViewModel;
    }

    /**
     * Only stores the value; no bit is set and no rebind is requested, so no view changes.
     */
    public void setLogin(@Nullable LoginModel Login) {
        this.mLogin = Login;
    }
    @Nullable
    public LoginModel getLogin() {
        return mLogin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the phone field registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeForgetViewModelPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForgetViewModelPhone(ObservableField<String> ForgetViewModelPhone, int fieldId) {
        // ObservableField.set reports under BR._all, so every phone change marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String forgetViewModelPhoneGet = null;
        android.text.TextWatcher androidTextViewEtPhoneandroidTextAttrChanged = null;
        com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel forgetViewModel = mForgetViewModel;
        androidx.databinding.ObservableField<java.lang.String> forgetViewModelPhone = null;

        // Example: a new phone value sets 0x1. Because 0x1 & 0xb = 0x1, the phone is re-read and
        // its text is set. Because 0x1 & 0xa = 0, no watcher is added and setPaint is not called.
        if ((dirtyFlags & 0xbL) != 0) {


            if (forgetViewModel != null) {
                // read ForgetViewModel.phone
                forgetViewModelPhone = forgetViewModel.phone;
            }
            // A null field drops the listener held in slot 0, so the previous model's phone stops
            // triggering rebinds.
            updateRegistration(0, forgetViewModelPhone);


            if (forgetViewModelPhone != null) {
                forgetViewModelPhoneGet = forgetViewModelPhone.get();
            }
            // Nested inside the outer check so that the watcher is fetched only on model
            // replacement or a full rebind.
            if ((dirtyFlags & 0xaL) != 0) {

                if (forgetViewModel != null) {
                    androidTextViewEtPhoneandroidTextAttrChanged = forgetViewModel.setPhoneTextWatcher();
                }
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, forgetViewModelPhoneGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.etPhone.addTextChangedListener(androidTextViewEtPhoneandroidTextAttrChanged);
            // setPaint is static and receives the model as it stands, which is null if none was
            // set.
            com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel.setPaint(this.mboundView1, forgetViewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object is fixed, so attaching it once per full rebind is enough.
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Clicks are forwarded only when a model is set at click time.
        com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel forgetViewModel = mForgetViewModel;
        // forgetViewModel != null
        boolean forgetViewModelJavaLangObjectNull = false;



        forgetViewModelJavaLangObjectNull = (forgetViewModel) != (null);
        if (forgetViewModelJavaLangObjectNull) {


            forgetViewModel.eventClickListener(callbackArg_0);
        }
    }
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityForgetPasswordBinding)DataBindingUtil.<ActivityForgetPasswordBinding>inflate(inflater, R.layout.activity_forget_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_forget_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears the root's tag, so binding the same view twice fails this check.
        if (!"layout/activity_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPasswordBinding(bindingComponent, view);
    }
}
