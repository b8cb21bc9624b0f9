/*
 * Gives typed access to the change-password dialog's three EditTexts and two buttons, with no data
 * bound into them. The inflate overloads go through DataBindingUtil, or inflate and then call
 * bind, which checks the root's layout tag before building. The constructor fills the five child
 * fields by id and treats the root as slot 0. With nothing to observe, the variable and
 * field-change hooks reject everything and executeBindings only clears the dirty flag. Callers
 * read and set the fields directly.
 */
package com.fenraria.tastyedelegate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenraria.tastyedelegate.R;

/**
 * Binds dialog_change_password. It has no expressions: the profile screen reads the fields.
 */
public class DialogChangePasswordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 index the bindings array and slot 0 is the root, so mapBindings is asked
        // for 6 entries.
        sViewsWithIds.put(R.id.etOldPass, 1);
        sViewsWithIds.put(R.id.newPass, 2);
        sViewsWithIds.put(R.id.etConfirmNewPass, 3);
        sViewsWithIds.put(R.id.btnSave, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
    }
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etConfirmNewPass;
    @NonNull
    public final EditText etOldPass;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText newPass;
    private long mDirtyFlags = -1L;

    public DialogChangePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[5];
        this.btnSave = (Button) bindings[4];
        this.etConfirmNewPass = (EditText) bindings[3];
        this.etOldPass = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared. The children are found
        // by id and keep their own tags.
        this.mboundView0.setTag(null);
        this.newPass = (EditText) bindings[2];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value would do, because executeBindings never tests bits; the value
                // only marks a pass as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reports true from construction until the first executeBindings clears the flag,
            // and never again unless invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding declares no variables, so every id is rejected, whatever the value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no watched fields, so no change can ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag is the whole effect of this method: there are no expressions to
            // evaluate or views to write.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogChangePasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogChangePasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogChangePasswordBinding)DataBindingUtil.<DialogChangePasswordBinding>inflate(inflater, R.layout.dialog_change_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogChangePasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogChangePasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and without attaching, then passes the result through bind
        // so that the tag check still applies.
        return bind(inflater.inflate(R.layout.dialog_change_password, null, false), bindingComponent);
    }
    @NonNull
    public static DialogChangePasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogChangePasswordBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry "layout/dialog_change_password_0". Any other view, including one
        // with a null tag, throws with the tag it found.
        if (!"layout/dialog_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChangePasswordBinding(bindingComponent, view);
    }
}
