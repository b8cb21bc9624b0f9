/*
 * Binds the login layout to a LoginViewModel and turns the integer codes from its isAuthorized
 * LiveData into feedback on the fields. Any code other than 0 or 2 causes no change in this class.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.ActivityLoginBinding;
import com.fenraria.tastyedelegate.utils.MyAmimatorClass;
import com.fenraria.tastyedelegate.viewModel.LoginViewModel;

/**
 * Phone and password sign-in; the view model calls the backend and opens home.
 */
public class LoginActivity extends AppCompatActivity {
    ActivityLoginBinding binding;
    EditText etEmail, etPassword;
    private LoginViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        etEmail = binding.etEmail;
        etPassword = binding.etPassword;
        // setObserver assigns model, so it must come before setLoginViewModel or the layout would
        // receive null.
        setObserver();
        binding.setLoginViewModel(model);
    }

    private void setObserver() {
        // Scoped to this activity, so a rotation keeps the same model and its LiveData. Observing
        // with this activity as owner stops delivery once it is destroyed.
        model = ViewModelProviders.of(this).get(LoginViewModel.class);
        // Codes: 0 shakes the phone, 2 the password; 3 means the call is on its way.
        final Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer viewId) {
                if (viewId == 0) {
                    // Shakes the field and moves focus to it, so the user lands on the input that
                    // needs fixing.
                    MyAmimatorClass.ShakeAnimator(LoginActivity.this, etEmail);
                } else if (viewId == 2) {
                    MyAmimatorClass.ShakeAnimator(LoginActivity.this, etPassword);
                }
            }
        };
        model.isAuthorized().observe(this, observer);
    }
}
