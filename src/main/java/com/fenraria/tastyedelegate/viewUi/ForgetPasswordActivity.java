/*
 * Binds the forgot-password layout to a ForgetPasswordViewModel and reacts to the integer codes
 * that the model's isAuthorized LiveData emits. A code of 1 opens ForgetPasswordCode with the
 * typed phone as the "phoneModel" extra.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.ActivityForgetPasswordBinding;
import com.fenraria.tastyedelegate.utils.MyAmimatorClass;
import com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel;

/**
 * Asks for the phone whose password was forgotten, then goes on to the code sent to it.
 */
public class ForgetPasswordActivity extends AppCompatActivity {
    ActivityForgetPasswordBinding binding;
    EditText etPhone;
    private ForgetPasswordViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password);
        etPhone = binding.etPhone;
        // setObserver creates model, so it must run before the binding receives it; swapping the
        // two lines would bind null.
        setObserver();
        binding.setForgetViewModel(model);
    }

    private void setObserver() {
        // Scoped to this activity, so a rotation returns the same model and its LiveData.
        model = ViewModelProviders.of(this).get(ForgetPasswordViewModel.class);
        // Codes: 0 shakes the empty phone, 1 goes on with it.
        final Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer viewId) {
                if (viewId == 1) {
                    Intent intent = new Intent(ForgetPasswordActivity.this, ForgetPasswordCode.class);
                    // The phone is read when the code arrives, so the next screen gets the text as
                    // it stands at that moment.
                    intent.putExtra("phoneModel", model.phone.get());
                    startActivity(intent);
                } else {
                    MyAmimatorClass.ShakeAnimator(ForgetPasswordActivity.this, etPhone);
                }
            }
        };
        model.isAuthorized().observe(this, observer);
    }
}
