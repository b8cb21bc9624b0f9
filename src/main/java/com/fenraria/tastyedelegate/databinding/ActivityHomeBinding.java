/*
 * Connects the home layout's six TextView entries to a HomeViewModel. The constructor maps the
 * views, wraps this binding in six OnClickListener forwarders numbered 1 to 6, and calls
 * invalidateAll. The first executeBindings then attaches those forwarders, and each click comes
 * back through _internalCallbackOnClick, which picks the view model method by that number. The
 * view model is read at click time, so setHome changes where clicks go without touching any view.
 * The dirty flags drive the base class's rebind scheduling and are only read or written inside
 * synchronized(this).
 */
package com.fenraria.tastyedelegate.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenraria.tastyedelegate.BR;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.viewModel.HomeViewModel;

/**
 * Forwards the six home entries' clicks to the home view model. Dirty bits: 0x1 view model
 * replaced, 0x2 full rebind.
 */
public class ActivityHomeBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts are declared for activity_home.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means every one of the seven mapped views is found by its binding tag rather than by
     * id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final TextView liFinishedOrders;
    @NonNull
    public final TextView liInformation;
    @NonNull
    public final TextView liNewOrders;
    @NonNull
    public final TextView liNotifications;
    @NonNull
    public final TextView liProfile;
    @NonNull
    public final TextView liSetting;
    /**
     * Root view at slot 0; apart from clearing its tag, nothing in this class uses it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Read by setHome and by each click; executeBindings never reads it, so no view depends on it.
     */
    @Nullable
    private HomeViewModel mHome;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with just 0x2 before
     * any rebind can run.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        // Walks the view tree into seven slots indexed by each view's binding number. The casts
        // below rely on slot 1 being liProfile, 2 liNewOrders, 3 liFinishedOrders, 4 liSetting, 5
        // liNotifications and 6 liInformation.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.liFinishedOrders = (TextView) bindings[3];
        // Clears the tag that mapBindings used to find this view, so the view is left with no tag.
        this.liFinishedOrders.setTag(null);
        this.liInformation = (TextView) bindings[6];
        this.liInformation.setTag(null);
        this.liNewOrders = (TextView) bindings[2];
        this.liNewOrders.setTag(null);
        this.liNotifications = (TextView) bindings[5];
        this.liNotifications.setTag(null);
        this.liProfile = (TextView) bindings[1];
        this.liProfile.setTag(null);
        this.liSetting = (TextView) bindings[4];
        this.liSetting.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 4);
        mCallback13 = new OnClickListener(this, 5);
        mCallback14 = new OnClickListener(this, 6);
        // Sets 0x2 and schedules the first executeBindings, and that pass is what attaches the six
        // forwarders. Until it runs, clicks on the entries reach nothing here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1. Nothing is lost, because 0x2
                // already covers every view this class touches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until an executeBindings pass clears the flags, and again
            // after each setHome or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the home variable is known; any other id returns false and leaves this binding
        // unchanged. A non-null value of another type fails the cast with ClassCastException,
        // while null is accepted and makes clicks no-ops.
        if (BR.home == variableId) {
            setHome((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHome(@Nullable HomeViewModel Home) {
        this.mHome = Home;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, since ViewDataBinding is a BaseObservable.
        notifyPropertyChanged(BR.home);
        // The scheduled pass finds only 0x1 set, and executeBindings ignores that bit, so no view
        // is touched. The new view model takes effect on the next click.
        super.requestRebind();
    }
    @Nullable
    public HomeViewModel getHome() {
        return mHome;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter running meanwhile marks a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. For example, liFinishedOrders gets
        // mCallback11, whose source id 3 later selects finishORderClickListener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.liFinishedOrders.setOnClickListener(mCallback11);
            this.liInformation.setOnClickListener(mCallback14);
            this.liNewOrders.setOnClickListener(mCallback10);
            this.liNotifications.setOnClickListener(mCallback13);
            this.liProfile.setOnClickListener(mCallback9);
            this.liSetting.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copied to a local once, so the null check and the call below use the same instance even
        // if setHome runs between them.
        com.fenraria.tastyedelegate.viewModel.HomeViewModel home = mHome;
        // A click with no view model set is ignored.
        if (home == null) {
            return;
        }
        // Ids outside 1 to 6 match no case and are ignored.
        switch(sourceId) {
            case 1: {
                home.ProfileClickListener(callbackArg_0);
                break;
            }
            case 2: {
                home.newORderClickListener(callbackArg_0);
                break;
            }
            case 3: {
                home.finishORderClickListener(callbackArg_0);
                break;
            }
            case 4: {
                home.settingClickListener(callbackArg_0);
                break;
            }
            case 5: {
                home.NotificationClickListener(callbackArg_0);
                break;
            }
            case 6: {
                home.informationClickListener(callbackArg_0);
                break;
            }
        }
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_home into root, attaching only if
        // attachToRoot is true, and builds this class through its layout mapping.
        return (ActivityHomeBinding)DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and binds the new root through
        // bind.
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A null or different tag, as on a view inflated
        // from another layout, throws RuntimeException naming the tag found.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
