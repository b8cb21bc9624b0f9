package com.fenraria.tastyedelegate.viewUi;

import android.content.Intent;
import android.net.Uri;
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
import com.fenraria.tastyedelegate.utils.ProgressLoading;
import com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel;
import com.fenraria.tastyedelegate.viewModel.RegisterationViewModel;

import java.security.SecureRandom;

import org.json.JSONObject;

/**
 * Sends a code by SMS to the phone whose password was forgotten and checks the code typed back;
 * the right code goes on to the new password.
 */
public class ForgetPasswordCode extends AppCompatActivity {
    ActivityForgetPasswordCodeBinding binding;
    EditText etCode;
    private ProgressLoading loading;
    private String phone;
    private String randomNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password_code);
        etCode = binding.etCode;
        loading = new ProgressLoading(this);
        binding.setForgetViewModel(new ForgetPasswordViewModel());
        binding.setRegisterationViewModel(new RegisterationViewModel());
        phone = getIntent().getStringExtra("phoneModel");
        binding.liSendCodeAgain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sendCode();
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (etCode.getText().toString().isEmpty()) {
                    MyAmimatorClass.ShakeAnimator(ForgetPasswordCode.this, etCode);
                } else if (!etCode.getText().toString().equals(randomNum)) {
                    Toast.makeText(ForgetPasswordCode.this, getString(R.string.errorCode), Toast.LENGTH_SHORT).show();
                } else {
                    NewPasswordActivity.phone = phone;
                    startActivity(new Intent(ForgetPasswordCode.this, NewPasswordActivity.class));
                }
            }
        });
        sendCode();
    }

    private void sendCode() {
        final String code = String.valueOf(new SecureRandom().nextInt(1500) + 6500);
        loading.showLoading();
        String url = "https://www.4jawaly.net/api/sendsms.php?username=YOUR_SMS_USERNAME&password=YOUR_SMS_PASSWORD&message=" +
                code + "&numbers=" + Uri.encode(phone) + "&sender=MAR-AD&unicode=e&Rmduplicated=1&return=json";
        AndroidNetworking.initialize(this);
        AndroidNetworking.post(url)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loading.cancelLoading();
                        if (response.optString("Code").equals("100")) {
                            randomNum = code;
                            Toast.makeText(ForgetPasswordCode.this, getString(R.string.codeSent), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ForgetPasswordCode.this, getString(R.string.errorSendMessage), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        loading.cancelLoading();
                        Log.e("error", "" + anError.getMessage());
                    }
                });
    }
}
