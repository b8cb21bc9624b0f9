/*
 * Connects the terms-and-conditions screen to a PagesViewModel so that one TextView always shows
 * the model's aboutApp text. The inflate and bind factories check the root's layout tag and then
 * build the binding. The constructor finds the views by slot and invalidates everything so that a
 * first pass runs. setAbouApp and the field-change callback set dirty bits under the object lock
 * and ask for a rebind. executeBindings then takes and clears those bits, registers the current
 * aboutApp ObservableField as watched field 0, and writes its value into the text view.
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

/**
 * Binds activity_terms_and_condition to a PagesViewModel and shows its aboutApp text in mboundView2.
 */
public class ActivityTermsAndConditionBinding extends ViewDataBinding {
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
     * Dirty bits: 1 means the aboutApp field changed, 2 means the view model was replaced, 4 means
     * everything was invalidated. It starts as all ones and the constructor then sets it to 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final TextView mboundView2;

    static {
        // The two views with plain ids take slots 3 and 4, after the tagged views in slots 0 to 2,
        // so mapBindings is asked for an array of 5.
        sViewsWithIds.put(R.id.noData, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
    }

    public ActivityTermsAndConditionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields this binding can watch; only slot 0 is used,
        // for aboutApp.
        super(bindingComponent, root, 1);
        // Slots 0 to 2 are found by their binding tags and slots 3 and 4 by id through
        // sViewsWithIds; noData comes back typed as a plain View.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once mapBindings has found a tagged view, its tag is no longer needed, so it is cleared
        // on each of the three bound views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.noData = (View) bindings[3];
        // The binding is recorded on the root view so a later lookup of that view returns this
        // object.
        this.setRootTag(root);
        // This sets the flags to 4, which falls inside the mask 7 that executeBindings tests, so
        // the first pass writes the text even before a view model is set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing, which is enough because every branch in
            // executeBindings tests the whole mask 7.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until the first executeBindings, and again after
            // each setAbouApp or aboutApp change until the next pass.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the abouApp id is accepted; any other id returns false so the caller knows the
        // variable isn't part of this layout. An object that isn't a PagesViewModel fails the
        // cast.
        if (BR.abouApp == variableId) {
            this.setAbouApp((PagesViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setAbouApp(@Nullable PagesViewModel AbouApp) {
        // The reference is stored outside the lock, and only the dirty bit is set inside it. Bit 2
        // alone falls within mask 7, so the next pass re-reads the model.
        this.mAbouApp = AbouApp;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.abouApp);
        super.requestRebind();
    }

    @Nullable
    public PagesViewModel getAbouApp() {
        return mAbouApp;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only watched slot 0, the aboutApp field registered in executeBindings, can mark the
        // binding dirty; any other slot returns false.
        return localFieldId != 0 ? false : this.onChangeAbouAppAboutApp((ObservableField<String>) object, fieldId);
    }

    private boolean onChangeAbouAppAboutApp(ObservableField<String> AbouAppAboutApp, int fieldId) {
        // Only a change reported as BR._all sets bit 1 and returns true. Any other property id
        // returns false and leaves the flags unchanged.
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
            // The flags are read and cleared in one locked step, so a change arriving during this
            // pass sets a fresh bit for the next pass instead of being wiped out.
            this.mDirtyFlags = 0L;
        }

        PagesViewModel AbouApp = this.mAbouApp;

        String aboutAppText = null;

        if ((dirtyFlags & 7L) != 0L) {
            ObservableField<String> AbouAppAboutApp = null;
            if (AbouApp != null) {
                AbouAppAboutApp = AbouApp.aboutApp;
            }

            // The registration runs even when the field is null. Swapping or clearing the view
            // model therefore moves or drops the listener on slot 0, and the old model's field no
            // longer triggers rebinds.
            this.updateRegistration(0, AbouAppAboutApp);
            if (AbouAppAboutApp != null) {
                // With no view model, or a model whose aboutApp is null, aboutAppText stays null.
                aboutAppText = AbouAppAboutApp.get();
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            // In the null case the text view is given null text. A model without text therefore
            // clears what an earlier model showed.
            TextViewBindingAdapter.setText(this.mboundView2, aboutAppText);
        }

    }

    @NonNull
    public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTermsAndConditionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_terms_and_condition, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and without attaching, then goes through bind so that the
        // layout-tag check still applies.
        return bind(inflater.inflate(R.layout.activity_terms_and_condition, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTermsAndConditionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTermsAndConditionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_terms_and_condition_0". A view from any
        // other layout throws a RuntimeException that reports the tag it found.
        if (!"layout/activity_terms_and_condition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityTermsAndConditionBinding(bindingComponent, view);
        }
    }
}
