/*
 * Gives typed access to one notification row's icon and three TextViews, which are filled directly
 * by the code holding the binding, not by expressions. The factories inflate through
 * DataBindingUtil, or inflate and then call bind. bind refuses a root without this layout's tag
 * before constructing. The constructor looks the children up by id, clears the tag of the
 * LinearLayout root, and requests a first pass. That pass, like every later one, only resets the
 * dirty flag.
 */
package com.fenraria.tastyedelegate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenraria.tastyedelegate.R;

/**
 * Binds one notification row. It has no expressions: the adapter fills the texts and the icon.
 */
public class ItemNotificationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the icon and the three texts. Slot 0 is the root, which gives 5
        // entries in total.
        sViewsWithIds.put(R.id.ivItem, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvData, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
    }
    @NonNull
    public final ImageView ivItem;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvData;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;
    private long mDirtyFlags = -1L;

    public ItemNotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means this binding watches no observable fields.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivItem = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is kept privately as mboundView0. Only its binding tag is cleared, since the
        // children were found by id.
        this.mboundView0.setTag(null);
        this.tvData = (TextView) bindings[3];
        this.tvMessage = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[2];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value would mark a pending pass, since the flag's bits are never
                // tested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction, or from an invalidateAll, until executeBindings
            // resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, a field change is never accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flag is the only effect of this pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemNotificationBinding)DataBindingUtil.<ItemNotificationBinding>inflate(inflater, R.layout.item_notification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_notification, null, false), bindingComponent);
    }
    @NonNull
    public static ItemNotificationBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNotificationBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry "layout/item_notification_0". A view from another layout throws a
        // RuntimeException that reports the tag it found.
        if (!"layout/item_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNotificationBinding(bindingComponent, view);
    }
}
