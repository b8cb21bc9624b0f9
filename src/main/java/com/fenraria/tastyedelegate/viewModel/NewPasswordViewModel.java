/*
 * Backs the set-new-password screen. Watchers mirror the password and confirmation inputs, the
 * click handler publishes a validation code through isAuthorizedLogin, and a passing result posts
 * both values to reset-password. The phone sent with them is read from NewPasswordActivity's
 * static phone and prefixed with 966, so that value must be set before the click. A code-200 reply
 * shows success and opens the login screen; any other code shows a phone-number error.
 */
package com.fenraria.tastyedelegate.viewModel;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.utils.ProgressLoading;
import com.fenraria.tastyedelegate.viewUi.LoginActivity;
import com.fenraria.tastyedelegate.viewUi.NewPasswordActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NewPasswordViewModel extends ViewModel {
    /**
     * Receives codes 0 to 3 from eventClickListener.
     */
    public MutableLiveData<Integer> isAuthorizedLogin = new MutableLiveData<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> Confirmpassword = new ObservableField<>();
    Context context;
    boolean isValidData;
    /**
     * lang is recomputed from the stored language on each send.
     */
    private String lang, phone;

    public NewPasswordViewModel() {
    }

    public TextWatcher setPasswordTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password.set(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                password.set(s.toString());
            }
        };
    }

    public TextWatcher setConfirmPasswordTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Confirmpassword.set(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Confirmpassword.set(s.toString());
            }
        };
    }

    /**
     * Only returns the live data; validation runs on click.
     */
    public MutableLiveData<Integer> isAuthorized() {
        return isAuthorizedLogin;
    }

    /**
     * Returns 0 for an empty password, 1 for an empty confirmation, 2 when the two differ under
     * exact case-sensitive equals, and 3 when ready; for example "abc1" and "ABC1" give 2. No
     * length or strength rule applies.
     */
    private int checkValidation() {
        if (TextUtils.isEmpty(password.get())) {
            return 0;
        } else if (TextUtils.isEmpty(Confirmpassword.get())) {
            return 1;
        } else if (!(password.get().equals(Confirmpassword.get()))) {
            return 2;
        } else
            return 3;
    }

    /**
     * Publishes the code synchronously on the main thread, then checks again and resets only on 3.
     */
    public void eventClickListener(View view) {
        isAuthorized().setValue(checkValidation());
        if (checkValidation() == 3)
            resetPass(view);


    }

    private void resetPass(View view) {
        ProgressLoading loading = new ProgressLoading(view.getContext());
        loading.showLoading();

        PrefrencesStorage storage = new PrefrencesStorage(view.getContext());
        // The stored text "null" or "ar" selects Arabic; anything else selects English.
        String key = storage.getKey("language");
        if (key.equals("null")) {
            lang = "ar";
        } else if (key.equals("ar")) {
            lang = "ar";
        } else {
            lang = "en";
        }


        AndroidNetworking.initialize(view.getContext());
        // The phone is built as 966 followed by the static value, so a stored 501234567 is sent as
        // 966501234567. password_confirmation repeats the confirmation that has already been
        // matched.
        AndroidNetworking.post("https://api.food-orders.example/api/" + lang + "/reset-password")
                .addBodyParameter("phone", ("966"+NewPasswordActivity.phone))
                .addBodyParameter("password", password.get())
                .addBodyParameter("password_confirmation", Confirmpassword.get())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loading.cancelLoading();
                        try {
                            if (response.getInt("code") == 200) {
                                Toast.makeText(view.getContext(), view.getContext().getString(R.string.passwordResetSuccessfully), Toast.LENGTH_SHORT).show();
                                // Started with no flags, so the activities already below it stay
                                // on the back stack.
                                view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));

                            } else {
                                // Any code other than 200 is reported as a phone-number error.
                                Toast.makeText
                                        (view.getContext(), view.getContext().getString(R.string.errorPhoneNumber),
                                                Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            // A reply without an integer code leaves the user with only the closed
                            // loader.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        loading.cancelLoading();
                        Toast.makeText(view.getContext(), R.string.errorTryAgain, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
