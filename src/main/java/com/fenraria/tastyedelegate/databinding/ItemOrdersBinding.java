/*
 * Gives typed access to one new-order card: the CardView root and four TextViews, none of which
 * receive bound data. Construction goes from the inflate factories to bind, which checks the
 * root's layout tag, and then to the constructor, which takes each view from a slot array filled
 * by id. No variables or watched fields exist, so executeBindings only clears the flag that
 * invalidateAll set, and the code holding the binding sets the texts and click handling.
 */
package com.fenraria.tastyedelegate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenraria.tastyedelegate.R;

/**
 * Binds one new order's card. It has no expressions: the adapter fills the texts and the click.
 */
public class ItemOrdersBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are the same ids the finished-order card uses, in slots 1 to 4 after the root in
        // slot 0.
        sViewsWithIds.put(R.id.tvOrderNumber, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvAddress, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
    }
    @NonNull
    public final CardView cardOrder;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvOrderNumber;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvUserName;
    private long mDirtyFlags = -1L;

    public ItemOrdersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardOrder = (CardView) bindings[0];
        // The root CardView is exposed as cardOrder, and only its binding tag is cleared.
        this.cardOrder.setTag(null);
        this.tvAddress = (TextView) bindings[3];
        this.tvOrderNumber = (TextView) bindings[1];
        this.tvStatus = (TextView) bindings[4];
        this.tvUserName = (TextView) bindings[2];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag only marks a pass as pending, since no bit is tested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true only until the next executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot goes unused; the reset is the only effect.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemOrdersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOrdersBinding)DataBindingUtil.<ItemOrdersBinding>inflate(inflater, R.layout.item_orders, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrdersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates detached with no parent, then runs bind's tag check.
        return bind(inflater.inflate(R.layout.item_orders, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrdersBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrdersBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry "layout/item_orders_0". Any other view throws a RuntimeException
        // that names the tag it found.
        if (!"layout/item_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrdersBinding(bindingComponent, view);
    }
}
