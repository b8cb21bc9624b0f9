/*
 * Binds the registration code screen to two independent view models, each painting its own view.
 * Each setter marks its own bit. executeBindings reads both models into locals and calls each
 * static setPaint only when that model changed or a full rebind is due. No observable fields are
 * watched, so views change only after a setter or invalidateAll. The code field, resend row,
 * confirm button and back image are exposed by id for the activity to wire up.
 */
package com.fenraria.tastyedelegate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenraria.tastyedelegate.BR;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel;
import com.fenraria.tastyedelegate.viewModel.RegisterationViewModel;

/**
 * Binds the registration code screen: the form is painted by the forget view model and the
 * "send again" text by the registration view model. Dirty bits: 0x1 registration view model, 0x2
 * forget view model, 0x4 full rebind.
 */
public class ActivityRegisterationCodeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views located by id, in slots 3 to 6 of the bindings array; slots 0 to 2 come from
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etCode, 3);
        sViewsWithIds.put(R.id.liResend, 4);
        sViewsWithIds.put(R.id.btnConfirm, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
    }
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout liResend;
    /**
     * Root at slot 0; apart from clearing its tag, nothing here uses it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The form passed to ForgetPasswordViewModel.setPaint.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * The text passed to RegisterationViewModel.setPaint.
     */
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private ForgetPasswordViewModel mForgetViewModel;
    @Nullable
    private RegisterationViewModel mRegisterationViewModel;
    /**
     * All bits set until the constructor's invalidateAll leaves only 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterationCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 to 2 are tagged views, and 3 to 6 are views found through sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Views found by id have no binding tag to clear, so only the tagged views below have
        // their tags cleared.
        this.btnConfirm = (Button) bindings[5];
        this.etCode = (EditText) bindings[3];
        this.ivBack = (ImageView) bindings[6];
        this.liResend = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        // The first pass sees 0x4, which is in both masks, so both setPaint calls run, with null
        // models if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, since 0x4 already enables both repaint branches.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Two variable ids are accepted; anything else returns false. The casts throw
        // ClassCastException for a non-null value of the wrong type.
        boolean variableSet = true;
        if (BR.registerationViewModel == variableId) {
            setRegisterationViewModel((RegisterationViewModel) variable);
        }
        else if (BR.forgetViewModel == variableId) {
            setForgetViewModel((ForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegisterationViewModel(@Nullable RegisterationViewModel RegisterationViewModel) {
        this.mRegisterationViewModel = RegisterationViewModel;
        synchronized(this) {
            // Marks only the registration side. The next pass has dirtyFlags 0x1, which fails the
            // 0x6 test and passes 0x5, so only mboundView2 is repainted.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.registerationViewModel);
        super.requestRebind();
    }
    @Nullable
    public RegisterationViewModel getRegisterationViewModel() {
        return mRegisterationViewModel;
    }

    public void setForgetViewModel(@Nullable ForgetPasswordViewModel ForgetViewModel) {
        this.mForgetViewModel = ForgetViewModel;
        synchronized(this) {
            // 0x2 matches only the 0x6 test, so mboundView1 alone is repainted.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.forgetViewModel);
        super.requestRebind();
    }
    @Nullable
    public ForgetPasswordViewModel getForgetViewModel() {
        return mForgetViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so nothing can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so a setter running during the pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenraria.tastyedelegate.viewModel.RegisterationViewModel registerationViewModel = mRegisterationViewModel;
        com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel forgetViewModel = mForgetViewModel;
        // 0x6 = forget view model 0x2 | full rebind 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel.setPaint(this.mboundView1, forgetViewModel);
        }
        // 0x5 = registration view model 0x1 | full rebind 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            com.fenraria.tastyedelegate.viewModel.RegisterationViewModel.setPaint(this.mboundView2, registerationViewModel);
        }
    }
    @NonNull
    public static ActivityRegisterationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegisterationCodeBinding)DataBindingUtil.<ActivityRegisterationCodeBinding>inflate(inflater, R.layout.activity_registeration_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and no attachment, then checked and bound by bind.
        return bind(inflater.inflate(R.layout.activity_registeration_code, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterationCodeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterationCodeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag, including a null tag, throws
        // RuntimeException.
        if (!"layout/activity_registeration_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterationCodeBinding(bindingComponent, view);
    }
}
