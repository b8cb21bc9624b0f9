/*
 * Binds the about-application layout to a PagesViewModel and shows the model's aboutApp string in
 * one TextView. The constructor maps the views once. setAbouApp or setVariable then stores the
 * model and sets a dirty bit. executeBindings later reads those bits, re-registers a listener on
 * the model's aboutApp field and pushes its current text. When that field changes, onFieldChange
 * sets another bit so the next pass reloads the text. Dirty bits are set, read and cleared under
 * the instance lock so these steps do not race.
 */
package com.fenraria.tastyedelegate.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenraria.tastyedelegate.viewModel.PagesViewModel;

public class ActivityAboutApplicationBinding extends ViewDataBinding {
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
     * Bit 1 marks a change in the observed aboutApp field, bit 2 a new view model and bit 4 a full
     * invalidation. executeBindings acts when any of them (mask 7) is set. The starting -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final TextView mboundView2;

    static {
        sViewsWithIds.put(R.id.noData, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
    }

    public ActivityAboutApplicationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which updateRegistration and onFieldChange use
        // as local id 0.
        super(bindingComponent, root, 1);
        // Five slots, indices 0 to 4, match the highest index read below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.noData = (View) bindings[3];
        this.setRootTag(root);
        // Sets bit 4 and requests a rebind, so the first pass fills the TextView even before any
        // model is set; with no model the text is set to null.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them, because bit 4 alone already passes the
            // mask 7 check.
            this.mDirtyFlags = 4L;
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
        // Only BR.abouApp is accepted; any other id returns false and leaves the binding
        // untouched.
        if (BR.abouApp == variableId) {
            this.setAbouApp((PagesViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setAbouApp(@Nullable PagesViewModel AbouApp) {
        this.mAbouApp = AbouApp;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.abouApp);
        // Marks bit 2 and asks for a rebind. For example, flags of 0 before the call become 2, and
        // 2 & 7 is non-zero, so the next executeBindings reloads the text from the new model.
        super.requestRebind();
    }

    @Nullable
    public PagesViewModel getAbouApp() {
        return mAbouApp;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the aboutApp registration, is observed; any other id reports no change.
        return localFieldId != 0 ? false : this.onChangeAbouAppAboutApp((ObservableField<String>) object, fieldId);
    }

    private boolean onChangeAbouAppAboutApp(ObservableField<String> AbouAppAboutApp, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set raises, sets bit 1;
        // other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared together, so a change flagged while bindings run is
            // kept for the next pass.
            this.mDirtyFlags = 0L;
        }

        PagesViewModel AbouApp = this.mAbouApp;

        String aboutAppText = null;

        if ((dirtyFlags & 7L) != 0L) {
            ObservableField<String> AbouAppAboutApp = null;
            if (AbouApp != null) {
                AbouAppAboutApp = AbouApp.aboutApp;
            }

            // Registering null when there is no model drops the listener on a previous model's
            // field, so the old model no longer triggers rebinds.
            this.updateRegistration(0, AbouAppAboutApp);
            if (AbouAppAboutApp != null) {
                aboutAppText = AbouAppAboutApp.get();
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            // A null model or a null field gives null here, and the TextView then shows empty
            // text.
            TextViewBindingAdapter.setText(this.mboundView2, aboutAppText);
        }

    }

    @NonNull
    public static ActivityAboutApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAboutApplicationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_about_application, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAboutApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_about_application, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAboutApplicationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutApplicationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name this layout, so a binding is never built
        // over a different view tree.
        if (!"layout/activity_about_application_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAboutApplicationBinding(bindingComponent, view);
        }
    }
}
