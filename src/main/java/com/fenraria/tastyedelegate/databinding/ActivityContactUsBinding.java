/*
 * Binds the contact form layout to a ContactUsViewModel. The name, email and message boxes show
 * the model's three ObservableField<String> values and receive text watchers the model supplies.
 * The send button forwards clicks to the model's eventClickListener. Setters and field-change
 * callbacks only set bits in mDirtyFlags and ask for a rebind; executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set. The static
 * inflate and bind methods build the binding from the activity_contact_us layout after checking
 * the root view's tag.
 */
package com.fenraria.tastyedelegate.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.fenraria.tastyedelegate.BR;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.viewModel.ContactUsViewModel;

/**
 * Implements the callback listener interface so the click object built in the constructor can call
 * back into _internalCallbackOnClick.
 */
public class ActivityContactUsBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ivBack is located by its view id, at slot 5; every other bound view is located by
        // the layout tags that mapBindings reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 5);
    }
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etMessage;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The send button is reached only through its layout tag, so it stays private and only
     * receives the click listener.
     */
    @NonNull
    private final Button mboundView4;
    @Nullable
    private ContactUsViewModel mContactUs;
    /**
     * One shared listener with source id 1; executeBindings attaches it to the send button on a
     * full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 message field, 0x2 name field, 0x4 email field, 0x8 the contactUs variable, 0x10
     * full rebind. The -1 start value sets every bit until the constructor's invalidateAll narrows
     * it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityContactUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable field slots, matching local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // 6 view slots, with the root LinearLayout at slot 0 and ivBack at slot 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etEmail = (EditText) bindings[2];
        // The layout tags have done their job of locating the views, so they are cleared; ivBack,
        // found by id, keeps its tag.
        this.etEmail.setTag(null);
        this.etMessage = (EditText) bindings[3];
        this.etMessage.setTag(null);
        this.etName = (EditText) bindings[1];
        this.etName.setTag(null);
        this.ivBack = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings reads every field and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 alone is enough because every mask tested in
                // executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.contactUs == variableId) {
            setContactUs((ContactUsViewModel) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The 0x8 bit makes the next executeBindings read the new model's fields and call
     * updateRegistration, which moves the field listeners from the old model to the new one.
     */
    public void setContactUs(@Nullable ContactUsViewModel ContactUs) {
        this.mContactUs = ContactUs;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.contactUs);
        super.requestRebind();
    }
    @Nullable
    public ContactUsViewModel getContactUs() {
        return mContactUs;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings: 0
        // message, 1 name, 2 email.
        switch (localFieldId) {
            case 0 :
                return onChangeContactUsMessage((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeContactUsName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeContactUsEmail((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactUsMessage(ObservableField<String> ContactUsMessage, int fieldId) {
        // ObservableField.set reports its change under BR._all, so every new value of the field
        // reaches this branch and marks it dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsName(ObservableField<String> ContactUsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsEmail(ObservableField<String> ContactUsEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.TextWatcher androidTextViewEtEmailandroidTextAttrChanged = null;
        java.lang.String contactUsMessageGet = null;
        com.fenraria.tastyedelegate.viewModel.ContactUsViewModel contactUs = mContactUs;
        androidx.databinding.ObservableField<java.lang.String> contactUsEmail = null;
        java.lang.String contactUsEmailGet = null;
        android.text.TextWatcher androidTextViewEtMessageandroidTextAttrChanged = null;
        android.text.TextWatcher androidTextViewEtNameandroidTextAttrChanged = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsMessage = null;
        java.lang.String contactUsNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsName = null;

        // 0x1f covers all five bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Watchers are fetched only when the model is replaced or on a full rebind; with a
            // null model they stay null.
            if ((dirtyFlags & 0x18L) != 0) {

                if (contactUs != null) {
                    androidTextViewEtNameandroidTextAttrChanged = contactUs.setNameTextWatcher();
                    androidTextViewEtEmailandroidTextAttrChanged = contactUs.setEmailTextWatcher();
                    androidTextViewEtMessageandroidTextAttrChanged = contactUs.setMessageTextWatcher();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (contactUs != null) {
                    // read ContactUs.message
                    contactUsMessage = contactUs.message;
                }
                // Registration runs even when the field is null; a null argument drops the
                // listener held in slot 0, so the old model's message no longer triggers rebinds.
                updateRegistration(0, contactUsMessage);

                if (contactUsMessage != null) {
                    contactUsMessageGet = contactUsMessage.get();
                }
            }
            // Example: a new name value sets 0x2. Because 0x2 & 0x1a is nonzero, the name is
            // re-read and etName is updated. Because 0x2 & 0x19 and 0x2 & 0x1c are zero, the
            // message and email are left alone.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (contactUs != null) {
                    // read ContactUs.name
                    contactUsName = contactUs.name;
                }
                updateRegistration(1, contactUsName);

                if (contactUsName != null) {
                    contactUsNameGet = contactUsName.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (contactUs != null) {
                    // read ContactUs.email
                    contactUsEmail = contactUs.email;
                }
                updateRegistration(2, contactUsEmail);

                if (contactUsEmail != null) {
                    contactUsEmailGet = contactUsEmail.get();
                }
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {

            // The androidx adapter leaves the view untouched when the text already matches, so the
            // cursor stays in place while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, contactUsEmailGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs only when the model is replaced or on a full rebind, adding the three watchers
            // read from the model above.
            this.etEmail.addTextChangedListener(androidTextViewEtEmailandroidTextAttrChanged);
            this.etMessage.addTextChangedListener(androidTextViewEtMessageandroidTextAttrChanged);
            this.etName.addTextChangedListener(androidTextViewEtNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMessage, contactUsMessageGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, contactUsNameGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // mCallback2 never changes, so attaching it only on a full rebind is enough.
            this.mboundView4.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so a click after setContactUs(null) does nothing;
        // sourceId is not checked because the button is the only callback source.
        com.fenraria.tastyedelegate.viewModel.ContactUsViewModel contactUs = mContactUs;
        // contactUs != null
        boolean contactUsJavaLangObjectNull = false;



        contactUsJavaLangObjectNull = (contactUs) != (null);
        if (contactUsJavaLangObjectNull) {


            contactUs.eventClickListener(callbackArg_0);
        }
    }
    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityContactUsBinding)DataBindingUtil.<ActivityContactUsBinding>inflate(inflater, R.layout.activity_contact_us, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_contact_us, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityContactUsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContactUsBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears this tag on the root, so a second bind on the same view throws
        // here, as does a view from another layout.
        if (!"layout/activity_contact_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContactUsBinding(bindingComponent, view);
    }
}
