/*
 * Binds the about-company layout but reads nothing from its PagesViewModel. The constructor maps
 * the views once, and the model is only stored. No field is observed, so onFieldChange always
 * reports no change, and executeBindings just clears the dirty flags. Those flags matter only to
 * hasPendingBindings, which stays true from construction until the first executeBindings.
 */
package com.fenraria.tastyedelegate.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenraria.tastyedelegate.BR;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.viewModel.PagesViewModel;

public class ActivityAboutCompanyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivBack;
    @Nullable
    public final View noData;
    @Nullable
    private PagesViewModel mAbouApp;
    /**
     * The only bit ever set here is 2, by invalidateAll; the starting -1 is overwritten in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;

    static {
        sViewsWithIds.put(R.id.noData, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
    }

    public ActivityAboutCompanyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Four slots, indices 0 to 3, match the highest index read below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noData = (View) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, so after the constructor hasPendingBindings returns
            // true until a pass runs.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.abouApp is accepted. Other ids return false.
        if (BR.abouApp == variableId) {
            this.setAbouApp((PagesViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setAbouApp(@Nullable PagesViewModel AbouApp) {
        // Only stores the model. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads the model.
        this.mAbouApp = AbouApp;
    }

    @Nullable
    public PagesViewModel getAbouApp() {
        return mAbouApp;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole pass; the copied value is not used afterwards.
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static ActivityAboutCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAboutCompanyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_about_company, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAboutCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_about_company, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAboutCompanyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutCompanyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so a view from another layout cannot
        // be bound here.
        if (!"layout/activity_about_company_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAboutCompanyBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are registered, so no field change can cause a rebind.
        return false;
    }
}
