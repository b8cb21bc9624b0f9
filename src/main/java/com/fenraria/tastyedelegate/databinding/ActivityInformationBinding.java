/*
 * Holds typed references to the information screen's back image and three TextView entries, found
 * by id, so the activity can attach its own behaviour. There are no variables and no observed
 * fields, so the only state is the dirty flag. The constructor sets it through invalidateAll, and
 * the first executeBindings clears it without touching any view.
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
 * Binds activity_information. It has no expressions: the activity sets the entries' clicks.
 */
public class ActivityInformationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array; mapBindings finds these four views by id
        // because they are not tagged for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.liAbout, 2);
        sViewsWithIds.put(R.id.liTerms, 3);
        sViewsWithIds.put(R.id.liContact, 4);
    }
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView liAbout;
    @NonNull
    public final TextView liContact;
    @NonNull
    public final TextView liTerms;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Five slots: slot 0 is the root, found by its tag, and slots 1 to 4 come from the id
        // table above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Views found by id keep their tags; only the root's binding tag is cleared below.
        this.ivBack = (ImageView) bindings[1];
        this.liAbout = (TextView) bindings[2];
        this.liContact = (TextView) bindings[4];
        this.liTerms = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Schedules one executeBindings pass, whose only effect is to clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between a rebind request and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared but never tested, since no view depends on them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInformationBinding)DataBindingUtil.<ActivityInformationBinding>inflate(inflater, R.layout.activity_information, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInformationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_information, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInformationBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInformationBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root's tag is not this layout's tag, including when it
        // is null.
        if (!"layout/activity_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInformationBinding(bindingComponent, view);
    }
}
