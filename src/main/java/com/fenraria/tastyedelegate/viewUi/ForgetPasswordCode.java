/*
 * Runs the second step of password recovery. onCreate reads the phone from the "phoneModel" extra
 * and the stored language, then sends the code request at once; the resend row repeats that
 * request and the confirm button checks the typed code. Both requests post to a language-specific
 * endpoint with the phone prefixed by 966, and they show the spinner while running and hide it on
 * either outcome. When confirm-phone answers with code 200, the phone is handed to
 * NewPasswordActivity through its static field and that screen is opened.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.ActivityForgetPasswordCodeBinding;
import com.fenraria.tastyedelegate.utils.MyAmimatorClass;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.utils.ProgressLoading;
import com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel;
import com.fenraria.tastyedelegate.viewModel.RegisterationViewModel;

import org.json.JSONObject;

/**
 * Has the backend send a code by SMS to the phone whose password was forgotten, and has it check
 * the code typed back (confirm-phone); the right code goes on to the new password.
 */
public class ForgetPasswordCode extends AppCompatActivity {
    ActivityForgetPasswordCodeBinding binding;
    EditText etCode;
    private ProgressLoading loading;
    private String phone;
    private String lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password_code);
        etCode = binding.etCode;
        loading = new ProgressLoading(this);
        // Both view models are fresh instances given only to the layout; no logic in this class
        // reads them.
        binding.setForgetViewModel(new ForgetPasswordViewModel());
        binding.setRegisterationViewModel(new RegisterationViewModel());
        // Null if the starting intent has no "phoneModel" extra; string concatenation then sends
        // the text "966null".
        phone = getIntent().getStringExtra("phoneModel");
        String key = new PrefrencesStorage(this).getKey("language");
        // getKey returns the text "null" when no language is stored, so a fresh install gets "ar".
        // A stored "ar" also maps to "ar" and any other value to "en"; for example, a stored "fr"
        // gives "en".
        lang = key.equals("null") || key.equals("ar") ? "ar" : "en";
        binding.liSendCodeAgain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sendCode();
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // An empty code is never sent; instead the field shakes and takes focus.
                if (etCode.getText().toString().isEmpty()) {
                    MyAmimatorClass.ShakeAnimator(ForgetPasswordCode.this, etCode);
                } else {
                    checkCode(etCode.getText().toString());
                }
            }
        });
        // The first code goes out as soon as the screen opens, without a tap.
        sendCode();
    }

    private void sendCode() {
        loading.showLoading();
        // Called before each request, so each method works even when it is the first to run.
        AndroidNetworking.initialize(this);
        // The phone goes out as 966 followed by the typed digits, so 501234567 becomes
        // 966501234567.
        AndroidNetworking.post("https://api.food-orders.example/api/" + lang + "/forget-password")
                .addBodyParameter("phone", "966" + phone)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loading.cancelLoading();
                        // optInt returns 0 when "code" is missing or not a number, so such a
                        // response counts as a failure.
                        if (response.optInt("code") == 200) {
                            Toast.makeText(ForgetPasswordCode.this, getString(R.string.codeSent), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ForgetPasswordCode.this, getString(R.string.errorPhoneNumber), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Network and HTTP failures land here; the spinner is hidden first so the
                        // screen is usable again.
                        loading.cancelLoading();
                        Log.e("error", "" + anError.getMessage());
                        Toast.makeText(ForgetPasswordCode.this, R.string.errorTryAgain, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void checkCode(String code) {
        loading.showLoading();
        AndroidNetworking.initialize(this);
        AndroidNetworking.post("https://api.food-orders.example/api/" + lang + "/confirm-phone")
                .addBodyParameter("phone", "966" + phone)
                .addBodyParameter("code", code)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loading.cancelLoading();
                        if (response.optInt("code") == 200) {
                            // Set before startActivity so the new screen finds the phone in its
                            // static field when it is created.
                            NewPasswordActivity.phone = phone;
                            startActivity(new Intent(ForgetPasswordCode.this, NewPasswordActivity.class));
                        } else {
                            // A wrong code keeps the user here and leaves the field as it was, so
                            // they can retype the code or ask for it again.
                            Toast.makeText(ForgetPasswordCode.this, getString(R.string.errorCode), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        loading.cancelLoading();
                        Toast.makeText(ForgetPasswordCode.this, R.string.errorTryAgain, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
