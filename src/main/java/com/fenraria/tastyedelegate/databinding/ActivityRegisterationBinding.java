/*
 * Binds the registration screen's root layout, an inner LinearLayout, a phone EditText and a
 * Button to up to three view models. The phone view model supplies the phone text and its text
 * watcher and receives the Button's clicks. The forget-password view model is passed, together
 * with the inner layout, to ForgetPasswordViewModel.setPaint. Setting either of these two models,
 * or a change in the observed phone field, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the object's lock and refreshes only the views
 * each set bit covers.
 */
package com.fenraria.tastyedelegate.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenraria.tastyedelegate.BR;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel;
import com.fenraria.tastyedelegate.viewModel.PhoneRegisterationViewModel;
import com.fenraria.tastyedelegate.viewModel.RegisterationViewModel;

public class ActivityRegisterationBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final EditText etPhone;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final Button mboundView3;
    // variables
    @Nullable
    private ForgetPasswordViewModel mForgetViewModel;
    @Nullable
    private PhoneRegisterationViewModel mPhoneViewModel;
    @Nullable
    private RegisterationViewModel mRegisterationVieModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityRegisterationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 means one observable field can be tracked: the phone field, under local id 0.
        super(bindingComponent, root, 1);
        // Slots 0 to 3 hold the root layout, the inner layout, the phone EditText and the Button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etPhone = (EditText) bindings[2];
        this.etPhone.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) alone matches every mask executeBindings tests (0x19, 0x18, 0x14,
                // 0x10). All views are therefore refreshed and the Button listener is installed.
                mDirtyFlags = 0x10l;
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
        // Checks the three variable ids in turn; an id matching none of them leaves variableSet
        // false.
        if (BR.registerationVieModel == variableId) {
            setRegisterationVieModel((RegisterationViewModel) variable);
        }
        else if (BR.forgetViewModel == variableId) {
            setForgetViewModel((ForgetPasswordViewModel) variable);
        }
        else if (BR.phoneViewModel == variableId) {
            setPhoneViewModel((PhoneRegisterationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegisterationVieModel(@Nullable RegisterationViewModel RegisterationVieModel) {
        this.mRegisterationVieModel = RegisterationVieModel;
    }
    @Nullable
    public RegisterationViewModel getRegisterationVieModel() {
        return mRegisterationVieModel;
    }

    public void setForgetViewModel(@Nullable ForgetPasswordViewModel ForgetViewModel) {
        this.mForgetViewModel = ForgetViewModel;
        synchronized(this) {
            // Bit 2 (0x4) matches only mask 0x14, so setting this model reapplies setPaint and
            // nothing else.
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(BR.forgetViewModel);
        super.requestRebind();
    }
    @Nullable
    public ForgetPasswordViewModel getForgetViewModel() {
        return mForgetViewModel;
    }

    public void setPhoneViewModel(@Nullable PhoneRegisterationViewModel PhoneViewModel) {
        this.mPhoneViewModel = PhoneViewModel;
        synchronized(this) {
            // Bit 3 (0x8) falls inside 0x19 and 0x18, so the phone field is re-read and
            // re-registered, and the model's text watcher is fetched and attached again.
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(BR.phoneViewModel);
        super.requestRebind();
    }
    @Nullable
    public PhoneRegisterationViewModel getPhoneViewModel() {
        return mPhoneViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is phoneViewModel.phone; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneViewModelPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneViewModelPhone(ObservableField<String> PhoneViewModelPhone, int fieldId) {
        // Only a whole-field change (BR._all) sets bit 0 and returns true, so the caller schedules
        // a rebind; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock means a change made during this
            // pass schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.TextWatcher phoneViewModelPhoneTextWatcher = null;
        java.lang.String phoneViewModelPhone = null;
        com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel forgetViewModel = mForgetViewModel;
        com.fenraria.tastyedelegate.viewModel.PhoneRegisterationViewModel phoneViewModel = mPhoneViewModel;

        // 0x19 is the phone bit 0 plus the model bit 3 and the full-refresh bit 4. Example: a
        // phone text change gives 0x1. 0x1 & 0x19 is nonzero, so the text is re-read and set, but
        // 0x1 & 0x18 is zero, so the watcher is neither fetched nor attached again.
        if ((dirtyFlags & 0x19l) != 0) {
            ObservableField<String> phoneViewModelPhoneField = null;
            if (phoneViewModel != null) {
                // read phoneViewModel.phone
                phoneViewModelPhoneField = phoneViewModel.phone;
            }
            // Registering under slot 0 routes later changes of this field to onFieldChange case 0.
            // With no model a null field is passed, and null is handed on as etPhone's text.
            updateRegistration(0, phoneViewModelPhoneField);
            if (phoneViewModelPhoneField != null) {
                // read phoneViewModel.phone.get()
                phoneViewModelPhone = phoneViewModelPhoneField.get();
            }
            // The watcher depends only on the model object, so it is fetched for bit 3 or bit 4
            // only.
            if ((dirtyFlags & 0x18l) != 0) {

                        if (phoneViewModel != null) {
                            // read phoneViewModel.setPhoneTextWatcher()
                            phoneViewModelPhoneTextWatcher = phoneViewModel.setPhoneTextWatcher();
                        }
            }
        }
        if ((dirtyFlags & 0x19l) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, phoneViewModelPhone);
        }
        if ((dirtyFlags & 0x18l) != 0) {
            this.etPhone.addTextChangedListener(phoneViewModelPhoneTextWatcher);
        }
        if ((dirtyFlags & 0x14l) != 0) {
            // Runs when the forget-password model was set (bit 2) or on a full refresh (bit 4),
            // and passes the model even when it is null.
            com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel.setPaint(this.mboundView1, forgetViewModel);
        }
        if ((dirtyFlags & 0x10l) != 0) {
            // The listener object never changes, so it is installed only on a full refresh.
            this.mboundView3.setOnClickListener(mCallback8);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.fenraria.tastyedelegate.viewModel.PhoneRegisterationViewModel phoneViewModel = mPhoneViewModel;
        // phoneViewModel != null
        boolean phoneViewModelJavaLangObjectNull = false;



        phoneViewModelJavaLangObjectNull = (phoneViewModel) != (null);
        if (phoneViewModelJavaLangObjectNull) {


            // Clicks reach phoneEventClickListener only while a phone view model is set. sourceId
            // is not checked, since 1 is the only callback.
            phoneViewModel.phoneEventClickListener(callbackArg_0);
        }
    }

    @NonNull
    public static ActivityRegisterationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_registeration and returns the binding made for its
        // root; attachToRoot decides whether the view is added to root.
        return (ActivityRegisterationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_registeration, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_registeration, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_registeration carries this tag. Any other view is refused with
        // a RuntimeException before the constructor casts the tagged views.
        if (!"layout/activity_registeration_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterationBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): phoneViewModel.phone
        flag 2 (0x4l): forgetViewModel
        flag 3 (0x8l): phoneViewModel
        flag 4 (0x10l): null
    flag mapping end*/
}
