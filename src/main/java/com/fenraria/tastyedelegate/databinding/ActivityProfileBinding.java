/*
 * Binds the profile screen's views to a ProfileViewModel held in mUser. It finds the views once,
 * copies the model's name, laseName and phone observable strings into three EditTexts, attaches
 * the model's text watchers to them, and routes tvSave clicks to the model. Setting the model, or
 * a change in one of its observed fields, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. The dirty bits are shared between callers and the binding pass, so each read or write of
 * them happens while holding the object's lock.
 */
package com.fenraria.tastyedelegate.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenraria.tastyedelegate.BR;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.viewModel.ProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityProfileBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.frBackGround, 6);
        sViewsWithIds.put(R.id.balance, 7);
        sViewsWithIds.put(R.id.tvTotalOrderPrice, 8);
        sViewsWithIds.put(R.id.tvEdit, 9);
        sViewsWithIds.put(R.id.carModel, 10);
        sViewsWithIds.put(R.id.carPlateNumber, 11);
        sViewsWithIds.put(R.id.ivProfile, 12);
        sViewsWithIds.put(R.id.liPassword, 13);
        sViewsWithIds.put(R.id.changePass, 14);
    }
    // views
    @NonNull
    public final TextView balance;
    @NonNull
    public final TextView carModel;
    @NonNull
    public final TextView carPlateNumber;
    @NonNull
    public final LinearLayout changePass;
    @NonNull
    public final EditText etLastName;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final FrameLayout frBackGround;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final CircleImageView ivProfile;
    @NonNull
    public final LinearLayout liPassword;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTotalOrderPrice;
    // variables
    @Nullable
    private ProfileViewModel mUser;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivityProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable fields this binding can track at once, one per local
        // field id 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Creates a 15-slot array, one per view index 0 to 14, filled from the layout tags and
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.balance = (TextView) bindings[7];
        this.carModel = (TextView) bindings[10];
        this.carPlateNumber = (TextView) bindings[11];
        this.changePass = (LinearLayout) bindings[14];
        this.etLastName = (EditText) bindings[3];
        // Bound views carry a tag used only to find them here, and it is cleared once the view is
        // stored in its field.
        this.etLastName.setTag(null);
        this.etName = (EditText) bindings[2];
        this.etName.setTag(null);
        this.etPhone = (EditText) bindings[4];
        this.etPhone.setTag(null);
        this.frBackGround = (FrameLayout) bindings[6];
        this.ivBack = (ImageView) bindings[5];
        this.ivProfile = (CircleImageView) bindings[12];
        this.liPassword = (LinearLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEdit = (TextView) bindings[9];
        this.tvSave = (TextView) bindings[1];
        this.tvSave.setTag(null);
        this.tvTotalOrderPrice = (TextView) bindings[8];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass, so the views reflect the model even before
        // setUser is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) alone forces every branch of executeBindings, because each mask it
                // tests includes 0x10. For example, 0x19 & 0x10 is 0x10, so the name is re-read,
                // and 0x10 also installs the tvSave click listener. Plain assignment drops any
                // pending bits, since the full pass covers them.
                mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set dirty bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.user returns false, so the caller can try another binding.
        if (BR.user == variableId) {
            setUser((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable ProfileViewModel User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 3 (0x8) falls inside masks 0x19, 0x1a, 0x18 and 0x1c. The next pass therefore
            // re-reads and re-registers all three fields and fetches the model's text watchers
            // again, but leaves the click listener as it is.
            mDirtyFlags |= 0x8l;
        }
        // Notifies observers of this binding's own user property before the pass is scheduled.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Nullable
    public ProfileViewModel getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is user.name, 1 is user.laseName
        // and 2 is user.phone. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUserName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeUserLaseName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeUserPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserName(ObservableField<String> UserName, int fieldId) {
        // Only a change reported for the whole field (BR._all) sets bit 0 and returns true, which
        // makes the caller schedule a rebind; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeUserName, using bit 1 for laseName.
     */
    private boolean onChangeUserLaseName(ObservableField<String> UserLaseName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using bit 2 for phone.
     */
    private boolean onChangeUserPhone(ObservableField<String> UserPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together under the lock. A change arriving while this
            // pass runs therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        com.fenraria.tastyedelegate.viewModel.ProfileViewModel user = mUser;
        android.text.TextWatcher userNameTextWatcher = null;
        java.lang.String userLaseName = null;
        android.text.TextWatcher userPhoneTextWatcher = null;
        java.lang.String userPhone = null;
        android.text.TextWatcher userLastNameTextWatcher = null;

        if ((dirtyFlags & 0x1fl) != 0) {
            // 0x19 is name's bit 0 plus the model bit 3 and the full-refresh bit 4. Example: a
            // name change alone gives dirtyFlags 0x1, and 0x1 & 0x19 is 0x1, so only the name is
            // re-read and written to etName, while 0x1 & 0x1a and 0x1 & 0x1c are both zero.
            if ((dirtyFlags & 0x19l) != 0) {
                ObservableField<String> userNameField = null;
                if (user != null) {
                    // read user.name
                    userNameField = user.name;
                }
                // Registering under slot 0 sends later changes of this field back through
                // onFieldChange case 0. With no model a null field is passed, no name is read, and
                // null is handed on as etName's text.
                updateRegistration(0, userNameField);
                if (userNameField != null) {
                    userName = userNameField.get();
                }
            }
            if ((dirtyFlags & 0x1al) != 0) {
                ObservableField<String> userLaseNameField = null;
                if (user != null) {
                    // read user.laseName
                    userLaseNameField = user.laseName;
                }
                updateRegistration(1, userLaseNameField);
                if (userLaseNameField != null) {
                    userLaseName = userLaseNameField.get();
                }
            }
            // The watchers depend only on the model object, not on field values, so they are
            // fetched only for bit 3 or bit 4; a plain text change does not fetch them.
            if ((dirtyFlags & 0x18l) != 0) {
                if (user != null) {
                    // read user.setNameTextWatcher()
                    userNameTextWatcher = user.setNameTextWatcher();
                    // read user.setLastNameTextWatcher()
                    userLastNameTextWatcher = user.setLastNameTextWatcher();
                    // read user.setPhoneTextWatcher()
                    userPhoneTextWatcher = user.setPhoneTextWatcher();
                }
            }
            if ((dirtyFlags & 0x1cl) != 0) {
                ObservableField<String> userPhoneField = null;
                if (user != null) {
                    // read user.phone
                    userPhoneField = user.phone;
                }
                updateRegistration(2, userPhoneField);
                if (userPhoneField != null) {
                    userPhone = userPhoneField.get();
                }
            }
        }
        if ((dirtyFlags & 0x1al) != 0) {
            // Views are written only after every needed value has been read, and each view only
            // when its own mask matches.
            TextViewBindingAdapter.setText(this.etLastName, userLaseName);
        }
        // Watchers are attached only when the model was set or on a full refresh (mask 0x18).
        if ((dirtyFlags & 0x18l) != 0) {
            this.etLastName.addTextChangedListener(userLastNameTextWatcher);
            this.etName.addTextChangedListener(userNameTextWatcher);
            this.etPhone.addTextChangedListener(userPhoneTextWatcher);
        }
        if ((dirtyFlags & 0x19l) != 0) {
            TextViewBindingAdapter.setText(this.etName, userName);
        }
        if ((dirtyFlags & 0x1cl) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, userPhone);
        }
        if ((dirtyFlags & 0x10l) != 0) {
            // The click listener object never changes, so it is installed only on a full refresh.
            this.tvSave.setOnClickListener(mCallback7);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.fenraria.tastyedelegate.viewModel.ProfileViewModel user = mUser;
        // user != null
        boolean userJavaLangObjectNull = false;



        userJavaLangObjectNull = (user) != (null);
        if (userJavaLangObjectNull) {


            // With no model set the click is dropped. sourceId is not checked, because 1 is the
            // only callback id registered.
            user.eventClickListener(callbackArg_0);
        }
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_profile and returns the binding made for its root;
        // attachToRoot decides whether the view is added to root.
        return (ActivityProfileBinding) DataBindingUtil.inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_profile, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_profile carries this tag. Any other view is refused with a
        // RuntimeException before the constructor casts any slot.
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): user.name
        flag 1 (0x2l): user.laseName
        flag 2 (0x4l): user.phone
        flag 3 (0x8l): user
        flag 4 (0x10l): null
    flag mapping end*/
}
