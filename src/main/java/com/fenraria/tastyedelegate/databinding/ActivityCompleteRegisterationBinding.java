/*
 * Binds a registration form layout to two view models: the inflated view tree is split into fixed
 * slots once, and then text fields, a text view, an inner layout and a button are kept in step
 * with the registration view model's seven observable strings and its text watchers. Every change
 * marks one bit in mDirtyFlags and asks for a rebind. A change can be a new view model variable,
 * an observable field firing, or a full invalidation. executeBindings later takes and clears those
 * bits and touches only the views whose masks match them. The button's clicks go through a
 * numbered callback into _internalCallbackOnClick, which forwards them to the current registration
 * view model. The static inflate and bind methods are the entry points, and the constructor ends
 * by invalidating everything so the first pass binds every view.
 */
package com.fenraria.tastyedelegate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenraria.tastyedelegate.BR;
import com.fenraria.tastyedelegate.R;

/**
 * Implements the callback listener interface so that the single click listener built in the
 * constructor can call back into this object, identified by a numeric source id.
 */
public class ActivityCompleteRegisterationBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
        static {
            // Slots 11 to 14 must agree with the indices the constructor reads back from the
            // bindings array; changing one side alone casts the wrong view.
            sViewsWithIds.put(R.id.ivBack, 11);
            sViewsWithIds.put(R.id.spResturants, 12);
            sViewsWithIds.put(R.id.ivCamera, 13);
            sViewsWithIds.put(R.id.ivImage, 14);
        }
        // views
        @NonNull
        public final android.widget.EditText etCarModel;
        @NonNull
        public final android.widget.EditText etCarPlaneNum;
        @NonNull
        public final android.widget.EditText etConfirmPassword;
        @NonNull
        public final android.widget.EditText etEmail;
        @NonNull
        public final android.widget.EditText etFirstName;
        @NonNull
        public final android.widget.EditText etPassword;
        @NonNull
        public final android.widget.ImageView ivBack;
        @NonNull
        public final android.widget.ImageView ivCamera;
        @NonNull
        public final android.widget.ImageView ivImage;
        @NonNull
        public final android.widget.EditText lastName;
        /**
         * The mboundView fields hold views that have binding expressions but no id, so they are
         * reachable only through this binding and stay private.
         */
        @NonNull
        private final android.widget.ScrollView mboundView0;
        @NonNull
        private final android.widget.LinearLayout mboundView1;
        @NonNull
        private final android.widget.Button mboundView10;
        @NonNull
        private final android.widget.TextView mboundView9;
        @NonNull
        public final android.widget.Spinner spResturants;
        // variables
        @Nullable
        private com.fenraria.tastyedelegate.viewModel.RegisterationViewModel mRegisterationVieModel;
        @Nullable
        private com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel mForgetViewModel;
        // listeners
        @Nullable
        private final android.view.View.OnClickListener mCallback1;

        // runtime
        private long mDirtyFlags = 0xffffffffffffffffL;

        public ActivityCompleteRegisterationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // The 7 is the number of observable slots, matching updateRegistration ids 0 to 6 and
            // the cases in onFieldChange.
            super(bindingComponent, root, 7);
            // The 15 is the number of view slots, indices 0 to 14: tagged views fill 0 to 10 and
            // the id-mapped views fill 11 to 14.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
            this.etCarModel = (android.widget.EditText) bindings[8];
            // Clearing the binding tag once the view is captured frees the tag for other use; the
            // id-mapped views at 11 to 14 are not cleared.
            this.etCarModel.setTag(null);
            this.etCarPlaneNum = (android.widget.EditText) bindings[7];
            this.etCarPlaneNum.setTag(null);
            this.etConfirmPassword = (android.widget.EditText) bindings[6];
            this.etConfirmPassword.setTag(null);
            this.etEmail = (android.widget.EditText) bindings[4];
            this.etEmail.setTag(null);
            this.etFirstName = (android.widget.EditText) bindings[2];
            this.etFirstName.setTag(null);
            this.etPassword = (android.widget.EditText) bindings[5];
            this.etPassword.setTag(null);
            this.ivBack = (android.widget.ImageView) bindings[11];
            this.ivCamera = (android.widget.ImageView) bindings[13];
            this.ivImage = (android.widget.ImageView) bindings[14];
            this.lastName = (android.widget.EditText) bindings[3];
            this.lastName.setTag(null);
            this.mboundView0 = (android.widget.ScrollView) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView1 = (android.widget.LinearLayout) bindings[1];
            this.mboundView1.setTag(null);
            this.mboundView10 = (android.widget.Button) bindings[10];
            this.mboundView10.setTag(null);
            this.mboundView9 = (android.widget.TextView) bindings[9];
            this.mboundView9.setTag(null);
            this.spResturants = (android.widget.Spinner) bindings[12];
            // Stores this binding on the root view so the data binding library can find it again
            // from that view.
            setRootTag(root);
            // listeners
            mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
            // Sets only the full-invalidation bit and schedules the first executeBindings, so
            // every view is bound once.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Assignment rather than OR is enough: 0x200 is part of every mask tested in
                    // executeBindings (0x2ff, 0x281 to 0x2c0, 0x300 and 0x200), so this single bit
                    // selects every branch.
                    mDirtyFlags = 0x200L;
            }
            // Schedules executeBindings instead of running it now, so several changes made in a
            // row are merged into one pass.
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any bit left set means some view has not yet caught up with its source.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            // An unknown id returns false and changes nothing; a value of the wrong type for a
            // known id throws ClassCastException from the cast in the branch.
            boolean variableSet = true;
            if (BR.registerationVieModel == variableId) {
                setRegisterationVieModel((com.fenraria.tastyedelegate.viewModel.RegisterationViewModel) variable);
            }
            else if (BR.forgetViewModel == variableId) {
                setForgetViewModel((com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

        public void setRegisterationVieModel(@Nullable com.fenraria.tastyedelegate.viewModel.RegisterationViewModel RegisterationVieModel) {
            // The field is written outside the lock; executeBindings copies it into a local so one
            // pass uses a single model.
            this.mRegisterationVieModel = RegisterationVieModel;
            synchronized(this) {
                // Every registration branch mask contains 0x80, so a new model re-reads all seven
                // fields, re-registers their listeners and reattaches watchers; the setPaint
                // branch and the click listener are not selected.
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(BR.registerationVieModel);
            super.requestRebind();
        }
        @Nullable
        public com.fenraria.tastyedelegate.viewModel.RegisterationViewModel getRegisterationVieModel() {
            return mRegisterationVieModel;
        }

        public void setForgetViewModel(@Nullable com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel ForgetViewModel) {
            this.mForgetViewModel = ForgetViewModel;
            synchronized(this) {
                // Only the 0x300 mask contains 0x100, so a new forget view model reruns setPaint
                // alone; the outer 0x2ff block is skipped entirely.
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.forgetViewModel);
            super.requestRebind();
        }
        @Nullable
        public com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel getForgetViewModel() {
            return mForgetViewModel;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldId is the slot given to updateRegistration, and each slot is assumed to
            // hold an ObservableField of String. Example: setting the model's email field reaches
            // case 5, which sets bit 0x20 and returns true, and the true return makes the library
            // schedule a rebind.
            switch (localFieldId) {
                case 0 :
                    return onChangeRegisterationVieModelConfirmPassword((ObservableField<java.lang.String>) object, fieldId);
                case 1 :
                    return onChangeRegisterationVieModelPlateNumber((ObservableField<java.lang.String>) object, fieldId);
                case 2 :
                    return onChangeRegisterationVieModelPassword((ObservableField<java.lang.String>) object, fieldId);
                case 3 :
                    return onChangeRegisterationVieModelCarModel((ObservableField<java.lang.String>) object, fieldId);
                case 4 :
                    return onChangeRegisterationVieModelLastName((ObservableField<java.lang.String>) object, fieldId);
                case 5 :
                    return onChangeRegisterationVieModelEmail((ObservableField<java.lang.String>) object, fieldId);
                case 6 :
                    return onChangeRegisterationVieModelFirstName((ObservableField<java.lang.String>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeRegisterationVieModelConfirmPassword(ObservableField<java.lang.String> RegisterationVieModelConfirmPassword, int fieldId) {
            // ObservableField reports a value change with BR._all, so only that id marks the slot
            // dirty; any other id returns false and causes no rebind.
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeRegisterationVieModelPlateNumber(ObservableField<java.lang.String> RegisterationVieModelPlateNumber, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeRegisterationVieModelPassword(ObservableField<java.lang.String> RegisterationVieModelPassword, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeRegisterationVieModelCarModel(ObservableField<java.lang.String> RegisterationVieModelCarModel, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeRegisterationVieModelLastName(ObservableField<java.lang.String> RegisterationVieModelLastName, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeRegisterationVieModelEmail(ObservableField<java.lang.String> RegisterationVieModelEmail, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeRegisterationVieModelFirstName(ObservableField<java.lang.String> RegisterationVieModelFirstName, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            // Working on a snapshot lets the rest of the pass run without holding the lock.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                // Clearing under the lock means a change that arrives while this pass runs sets a
                // fresh bit and leads to another pass instead of being lost.
                mDirtyFlags = 0;
            }
            ObservableField<java.lang.String> RegisterationVieModelConfirmPassword = null;
            java.lang.String registerationVieModelConfirmPasswordGet = null;
            // A local copy keeps one model for the whole pass even if a setter runs concurrently.
            com.fenraria.tastyedelegate.viewModel.RegisterationViewModel registerationVieModel = mRegisterationVieModel;
            ObservableField<java.lang.String> RegisterationVieModelPlateNumber = null;
            java.lang.String registerationVieModelPlateNumberGet = null;
            android.text.TextWatcher RegisterationVieModelPasswordTextWatcher = null;
            android.text.TextWatcher RegisterationVieModelLastNameTextWatcher = null;
            android.text.TextWatcher RegisterationVieModelConfirmPasswordTextWatcher = null;
            android.text.TextWatcher RegisterationVieModelEmailTextWatcher = null;
            android.text.TextWatcher RegisterationVieModelCarPlateTextWatcher = null;
            android.text.TextWatcher RegisterationVieModelCarModelTextWatcher = null;
            android.text.TextWatcher RegisterationVieModelFirstNameTextWatcher = null;
            ObservableField<java.lang.String> RegisterationVieModelPassword = null;
            java.lang.String registerationVieModelPasswordGet = null;
            ObservableField<java.lang.String> RegisterationVieModelCarModel = null;
            java.lang.String registerationVieModelCarModelGet = null;
            ObservableField<java.lang.String> RegisterationVieModelLastName = null;
            java.lang.String registerationVieModelLastNameGet = null;
            ObservableField<java.lang.String> RegisterationVieModelEmail = null;
            java.lang.String registerationVieModelEmailGet = null;
            com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel forgetViewModel = mForgetViewModel;
            ObservableField<java.lang.String> RegisterationVieModelFirstName = null;
            java.lang.String registerationVieModelFirstNameGet = null;

            // 0x2ff covers every bit except 0x100, so when only the forget view model changed none
            // of the registration reads run.
            if ((dirtyFlags & 0x2ffL) != 0) {

                // Example: after confirmPassword changes, the flags are 0x1. Since 0x1 & 0x281 is
                // nonzero, this block reads the field and its value. Since 0x1 & 0x282 is zero,
                // the plate branch and the other field branches are skipped. Later only
                // etConfirmPassword gets new text.
                if ((dirtyFlags & 0x281L) != 0) {

                    if (registerationVieModel != null) {
                        // read registerationVieModel.confirmPassword
                        RegisterationVieModelConfirmPassword = registerationVieModel.confirmPassword;
                    }
                    // Re-registering slot 0 moves its change listener to the current field object.
                    // Passing null, when there is no model or no field, drops the listener, so a
                    // replaced model's old field no longer triggers rebinds.
                    updateRegistration(0, RegisterationVieModelConfirmPassword);

                    if (RegisterationVieModelConfirmPassword != null) {
                        // read registerationVieModel.confirmPassword.get()
                        registerationVieModelConfirmPasswordGet = RegisterationVieModelConfirmPassword.get();
                    }
                }
                if ((dirtyFlags & 0x282L) != 0) {

                    if (registerationVieModel != null) {
                        // read registerationVieModel.plateNumber
                        RegisterationVieModelPlateNumber = registerationVieModel.plateNumber;
                    }
                    updateRegistration(1, RegisterationVieModelPlateNumber);

                    if (RegisterationVieModelPlateNumber != null) {
                        // read registerationVieModel.plateNumber.get()
                        registerationVieModelPlateNumberGet = RegisterationVieModelPlateNumber.get();
                    }
                }
                // Watchers are fetched again only when the model is set or everything is
                // invalidated, never on a field value change; each such pass calls all seven
                // watcher methods on the model.
                if ((dirtyFlags & 0x280L) != 0) {

                    if (registerationVieModel != null) {
                        // read registerationVieModel.setPasswordTextWatcher()
                        RegisterationVieModelPasswordTextWatcher = registerationVieModel.setPasswordTextWatcher();
                        // read registerationVieModel.setLastNameTextWatcher()
                        RegisterationVieModelLastNameTextWatcher = registerationVieModel.setLastNameTextWatcher();
                        // read registerationVieModel.setConfirmPasswordTextWatcher()
                        RegisterationVieModelConfirmPasswordTextWatcher = registerationVieModel.setConfirmPasswordTextWatcher();
                        // read registerationVieModel.setEmailTextWatcher()
                        RegisterationVieModelEmailTextWatcher = registerationVieModel.setEmailTextWatcher();
                        // read registerationVieModel.setCarPlateTextWatcher()
                        RegisterationVieModelCarPlateTextWatcher = registerationVieModel.setCarPlateTextWatcher();
                        // read registerationVieModel.setCarModelTextWatcher()
                        RegisterationVieModelCarModelTextWatcher = registerationVieModel.setCarModelTextWatcher();
                        // read registerationVieModel.setFirstNameTextWatcher()
                        RegisterationVieModelFirstNameTextWatcher = registerationVieModel.setFirstNameTextWatcher();
                    }
                }
                if ((dirtyFlags & 0x284L) != 0) {

                    if (registerationVieModel != null) {
                        // read registerationVieModel.password
                        RegisterationVieModelPassword = registerationVieModel.password;
                    }
                    updateRegistration(2, RegisterationVieModelPassword);

                    if (RegisterationVieModelPassword != null) {
                        // read registerationVieModel.password.get()
                        registerationVieModelPasswordGet = RegisterationVieModelPassword.get();
                    }
                }
                if ((dirtyFlags & 0x288L) != 0) {

                    if (registerationVieModel != null) {
                        // read registerationVieModel.carModel
                        RegisterationVieModelCarModel = registerationVieModel.carModel;
                    }
                    updateRegistration(3, RegisterationVieModelCarModel);

                    if (RegisterationVieModelCarModel != null) {
                        // read registerationVieModel.carModel.get()
                        registerationVieModelCarModelGet = RegisterationVieModelCarModel.get();
                    }
                }
                if ((dirtyFlags & 0x290L) != 0) {

                    if (registerationVieModel != null) {
                        // read registerationVieModel.lastName
                        RegisterationVieModelLastName = registerationVieModel.lastName;
                    }
                    updateRegistration(4, RegisterationVieModelLastName);

                    if (RegisterationVieModelLastName != null) {
                        // read registerationVieModel.lastName.get()
                        registerationVieModelLastNameGet = RegisterationVieModelLastName.get();
                    }
                }
                if ((dirtyFlags & 0x2a0L) != 0) {

                    if (registerationVieModel != null) {
                        // read registerationVieModel.email
                        RegisterationVieModelEmail = registerationVieModel.email;
                    }
                    updateRegistration(5, RegisterationVieModelEmail);

                    if (RegisterationVieModelEmail != null) {
                        // read registerationVieModel.email.get()
                        registerationVieModelEmailGet = RegisterationVieModelEmail.get();
                    }
                }
                if ((dirtyFlags & 0x2c0L) != 0) {

                    if (registerationVieModel != null) {
                        // read registerationVieModel.firstName
                        RegisterationVieModelFirstName = registerationVieModel.firstName;
                    }
                    updateRegistration(6, RegisterationVieModelFirstName);

                    if (RegisterationVieModelFirstName != null) {
                        // read registerationVieModel.firstName.get()
                        registerationVieModelFirstNameGet = RegisterationVieModelFirstName.get();
                    }
                }
            }
        // TextViewBindingAdapter.setText skips the update when the text content already matches,
        // which avoids moving the cursor and refiring the field's text watchers for an unchanged
        // value.
        if ((dirtyFlags & 0x288L) != 0) {

            TextViewBindingAdapter.setText(this.etCarModel, registerationVieModelCarModelGet);
        }
        // addTextChangedListener adds to the view's listener list; nothing in this method removes
        // watchers that an earlier pass attached.
        if ((dirtyFlags & 0x280L) != 0) {

            this.etCarModel.addTextChangedListener(RegisterationVieModelCarModelTextWatcher);
            this.etCarPlaneNum.addTextChangedListener(RegisterationVieModelCarPlateTextWatcher);
            this.etConfirmPassword.addTextChangedListener(RegisterationVieModelConfirmPasswordTextWatcher);
            this.etEmail.addTextChangedListener(RegisterationVieModelEmailTextWatcher);
            this.etFirstName.addTextChangedListener(RegisterationVieModelFirstNameTextWatcher);
            this.etPassword.addTextChangedListener(RegisterationVieModelPasswordTextWatcher);
            this.lastName.addTextChangedListener(RegisterationVieModelLastNameTextWatcher);
            this.mboundView9.addTextChangedListener(RegisterationVieModelFirstNameTextWatcher);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            TextViewBindingAdapter.setText(this.etCarPlaneNum, registerationVieModelPlateNumberGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.etConfirmPassword, registerationVieModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            TextViewBindingAdapter.setText(this.etEmail, registerationVieModelEmailGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            TextViewBindingAdapter.setText(this.etFirstName, registerationVieModelFirstNameGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            TextViewBindingAdapter.setText(this.etPassword, registerationVieModelPasswordGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            TextViewBindingAdapter.setText(this.lastName, registerationVieModelLastNameGet);
        }
        // setPaint is a static method of the forget view model's class and receives the inner
        // layout together with a model that may be null; it runs on a forget model change or a
        // full invalidation.
        if ((dirtyFlags & 0x300L) != 0) {

            com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel.setPaint(this.mboundView1, forgetViewModel);
        }
        // The listener instance never changes, so it is attached only on full invalidation;
        // swapping the registration model needs no reattach because the callback reads the model
        // at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView10.setOnClickListener(mCallback1);
        }
        }
        // callback impls
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            // registerationVieModel != null
            boolean registerationVieModelJavaLangObjectNull = false;
            // registerationVieModel
            com.fenraria.tastyedelegate.viewModel.RegisterationViewModel registerationVieModel = mRegisterationVieModel;



            // The model is read when the click happens, so clicks always reach the current model.
            // With no model, the click does nothing. sourceId is not checked because id 1 is the
            // only callback.
            registerationVieModelJavaLangObjectNull = (registerationVieModel) != (null);
            if (registerationVieModelJavaLangObjectNull) {



                registerationVieModel.registerationEventClickListener(callbackArg_0);
            }
        }
        @NonNull
        public static ActivityCompleteRegisterationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            // Uses the library's default binding component, which may be null when the app sets
            // none.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityCompleteRegisterationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            // Lets the library inflate the layout with the given parent and look up this binding
            // class for it.
            return DataBindingUtil.<ActivityCompleteRegisterationBinding>inflate(inflater, com.fenraria.tastyedelegate.R.layout.activity_complete_registeration, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static ActivityCompleteRegisterationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityCompleteRegisterationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates with no parent, so the root's XML layout parameters are not resolved
            // against a container, then wraps the result through bind and its tag check.
            return bind(inflater.inflate(com.fenraria.tastyedelegate.R.layout.activity_complete_registeration, null, false), bindingComponent);
        }
        @NonNull
        public static ActivityCompleteRegisterationBinding bind(@NonNull android.view.View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityCompleteRegisterationBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
            // The root tag must name this layout's variant 0. Any other view, or a view with no
            // tag, fails here with a RuntimeException that shows the tag actually found.
            if (!"layout/activity_complete_registeration_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            // Each call builds a new binding that maps the view tree again and invalidates
            // everything, so the same root should not be bound twice.
            return new ActivityCompleteRegisterationBinding(bindingComponent, view);
        }
    }
