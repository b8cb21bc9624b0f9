/*
 * Binds the new-password layout to a NewPasswordViewModel and a fresh ForgetPasswordViewModel, and
 * turns codes from isAuthorized into feedback; codes other than 0, 1 or 2 do nothing here. The
 * phone to reset does not come by intent: ForgetPasswordCode writes it into the static field just
 * before starting this screen.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.ActivityNewPasswordBinding;
import com.fenraria.tastyedelegate.utils.MyAmimatorClass;
import com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel;
import com.fenraria.tastyedelegate.viewModel.NewPasswordViewModel;

/**
 * Sets a new password for the phone whose code was just confirmed, kept in the static phone.
 */
public class NewPasswordActivity extends AppCompatActivity {
    /**
     * Being static, it outlives this activity and keeps the last confirmed phone until it is
     * overwritten. It stays null if this screen opens without ForgetPasswordCode having set it.
     */
    public static String phone;
    ActivityNewPasswordBinding binding;
    EditText etNewPassword, etConfirmNewPassword;
    private NewPasswordViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_password);
        etNewPassword = binding.etNewPassword;
        etConfirmNewPassword = binding.etConfirmNewPassword;
        // Must run before setNewPassVM, which would otherwise receive null.
        setObserver();
        binding.setNewPassVM(model);
        // A new instance that this class never reads; it exists only for the layout's bindings.
        binding.setForgetViewModel(new ForgetPasswordViewModel());
    }

    private void setObserver() {
        // Scoped to this activity, so a rotation returns the same instance.
        model = ViewModelProviders.of(this).get(NewPasswordViewModel.class);
        // Codes: 0 shakes the password, 1 the confirmation, 2 tells they differ.
        final Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer viewId) {
                if (viewId == 0) {
                    MyAmimatorClass.ShakeAnimator(NewPasswordActivity.this, etNewPassword);
                } else if (viewId == 1) {
                    MyAmimatorClass.ShakeAnimator(NewPasswordActivity.this, etConfirmNewPassword);
                } else if (viewId == 2) {
                    // A mismatch gets a toast instead of a shake, since neither field alone is
                    // empty.
                    Toast.makeText(NewPasswordActivity.this, getString(R.string.passwordNotMatch), Toast.LENGTH_SHORT).show();
                }
            }
        };
        model.isAuthorized().observe(this, observer);
    }
}
