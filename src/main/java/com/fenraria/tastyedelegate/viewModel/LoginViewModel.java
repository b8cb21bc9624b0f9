/*
 * Drives the login screen. Watchers copy the phone and password inputs into observable fields, the
 * click handler validates them and publishes a code through isAuthorizedLogin, and only a passing
 * result triggers the login request. The request sends the phone with a 966 prefix, the password,
 * the device's wlan0 hardware address and the messaging token. A code-200 reply is parsed into the
 * user model, whose fields and token are saved to preferences before home opens as a fresh task.
 * Other helpers set layout gravity by language and navigate to recovery and registration.
 */
package com.fenraria.tastyedelegate.viewModel;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.model.LoginReseponse;
import com.fenraria.tastyedelegate.model.LoginUserResponse;
import com.fenraria.tastyedelegate.notifications.FCMRegistrationService;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.utils.ProgressLoading;
import com.fenraria.tastyedelegate.viewUi.ForgetPasswordActivity;
import com.fenraria.tastyedelegate.viewUi.HomeActivity;
import com.fenraria.tastyedelegate.viewUi.RegisterationActivity;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class LoginViewModel extends ViewModel {

    /**
     * Receives codes 0, 2 or 3 from the click handler; nothing in this class posts any other
     * value.
     */
    public MutableLiveData<Integer> isAuthorizedLogin = new MutableLiveData<>();
    /**
     * Holds the phone number despite its name: it is sent as the phone parameter after 966, and
     * the click path applies no email pattern to it.
     */
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    Context context;
    boolean isValidData = false;
    /**
     * lang is set per request; macAddress keeps the last formatted address and is returned
     * unchanged when no wlan0 interface is found.
     */
    private String lang, macAddress;
    /**
     * Kept in fields that the response callback reads after loginUser has returned.
     */
    private PrefrencesStorage storage;
    /**
     * Two views of the same reply: loginREsponse is read for the code, and loginUserREsponse for
     * the user record once the code is 200.
     */
    private LoginUserResponse loginUserREsponse;
    private LoginReseponse loginREsponse;
    private ProgressLoading loading;

    public LoginViewModel() {

    }

    /**
     * As with every watcher here, both change callbacks store the full text.
     */
    public TextWatcher setEmailTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                email.set(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                email.set(s.toString());
            }
        };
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

    /**
     * Bound from layout through app:setPaint; the stored text "null" or "ar" gives START gravity,
     * and any other value gives END.
     */
    @BindingAdapter("app:setPaint")
    public static void setPaint(LinearLayout t, LoginViewModel viewModel) {

        PrefrencesStorage storage = new PrefrencesStorage(t.getContext());
        String key = storage.getKey("language");
        if (key.equals("null")) {
            t.setGravity(Gravity.START);
        } else if (key.equals("ar")) {
            t.setGravity(Gravity.START);

        } else {
            t.setGravity(Gravity.END);
        }

    }

    /**
     * Recomputes isValidData, which requires a pattern-valid email and a password, then returns
     * the live data unchanged. eventClickListener calls this only to reach the live data, so the
     * login decision rests on checkValidation alone.
     */
    public MutableLiveData<Integer> isAuthorized() {
        if (TextUtils.isEmpty(email.get())
                || !(android.util.Patterns.EMAIL_ADDRESS.matcher(email.get()).matches())
                || TextUtils.isEmpty(password.get())) {
            isValidData = false;
        } else isValidData = true;

        return isAuthorizedLogin;
    }

    /**
     * Codes: 0 empty phone, 2 empty password, 3 ready; 1 is never returned. For example, phone
     * "501234567" with an empty password gives 2.
     */
    private int checkValidation() {
        if (TextUtils.isEmpty(email.get())) {
            return 0;
        } else if (TextUtils.isEmpty(password.get())) {
            return 2;
        } else
            return 3;
    }

    /**
     * Logs the raw input and publishes the code synchronously, then runs the checks again and logs
     * in only on 3.
     */
    public void eventClickListener(View view) {
        Log.e("dataEntered", "" + email.get());
        isAuthorized().setValue(checkValidation());
        if (checkValidation() == 3)
            loginUser(view);


    }

    public void forgetPassEventClickListener(View view) {
        view.getContext()
                .startActivity(new Intent(
                        view.getContext(), ForgetPasswordActivity.class));
    }

    public void registerationClickListener(View view) {
        view.getContext()
                .startActivity(new Intent(
                        view.getContext(), RegisterationActivity.class));
    }

    private void loginUser(View view) {
        storage = new PrefrencesStorage(view.getContext());
        loading = new ProgressLoading(view.getContext());
        loading.showLoading();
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
        // user_type is fixed to driver. phone is the input prefixed with 966, so 501234567 is sent
        // as 966501234567. device_identifier comes from getMacAddress and may be null.
        // firebase_token is read from a static field on FCMRegistrationService at send time.
        AndroidNetworking.post("https://api.food-orders.example/api/" + lang + "/login")
                .addBodyParameter("user_type", "driver")
                .addBodyParameter("phone", "966" + email.get())
                .addBodyParameter("password", password.get())
                .addBodyParameter("device_identifier", getMacAddress())
                .addBodyParameter("firebase_token", FCMRegistrationService.token)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loading.cancelLoading();
                        Log.e("response", "" + response.optInt("code"));
                        // The first parse needs only the code; the full user model is parsed only
                        // after a 200.
                        loginREsponse = new Gson().fromJson(response.toString(),
                                new TypeToken<LoginReseponse>() {
                                }.getType());
                        if (loginREsponse.getCode() == 200) {
                            loginUserREsponse = new Gson().fromJson(response.toString(),
                                    new TypeToken<LoginUserResponse>() {
                                    }.getType());
                            // All user fields, the API token and the first-login flag are written
                            // before HomeActivity starts, and isVisitor is set to "0" for this
                            // account.
                            storage.storeId(loginUserREsponse.getResponse().getId());
                            storage.storeKey("firstName", loginUserREsponse.getResponse().getFirst_name());
                            storage.storeKey("fullName", loginUserREsponse.getResponse().getLast_name());
                            storage.storeKey("phone", loginUserREsponse.getResponse().getPhone());
                            storage.storeKey("email", loginUserREsponse.getResponse().getEmail());
                            storage.storeKey("isVisitor", "0");
                            storage.storeKey("carModel", loginUserREsponse.getResponse().getCar_model());
                            storage.storeKey("carNumber", loginUserREsponse.getResponse().getCar_num());
                            storage.storeKey("carImage", loginUserREsponse.getResponse().getCar_image());
                            storage.storeKey("balance", loginUserREsponse.getResponse().getBalance());
                            storage.storeKey("orderPrices", loginUserREsponse.getResponse().getOrders_total_prices());
                            storage.storeToken(loginUserREsponse.getResponse().getApi_token());
                            storage.setFirstTimeLogin(true);
                            Intent intent = new Intent(view.getContext(), HomeActivity.class);
                            // NEW_TASK with CLEAR_TASK removes the login screen and everything
                            // beneath it, so back does not return here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            view.getContext().startActivity(intent);

                        } else if (loginREsponse.getCode() == 401) {
                            Toast.makeText(view.getContext(), view.getContext().getString(R.string.resturantStillNotAccept), Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(view.getContext(),
                                    view.getContext().getString(R.string.errorLogin),
                                    Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(ANError error) {
                        loading.cancelLoading();
                        Log.e("Error", "" + error.getMessage());
                        Toast.makeText(view.getContext(), R.string.errorTryAgain, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Scans all network interfaces for one named wlan0, ignoring case. It formats that interface's
     * hardware address as colon-separated lowercase hex without zero padding, so bytes 0x02, 0x0A,
     * 0xFF become "2:a:ff". Any exception, including one from a null address, is printed, and the
     * previous macAddress value is returned.
     */
    private String getMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] addr = networkInterface.getHardwareAddress();

                    // Convert to hex
                    StringBuilder buf = new StringBuilder();
                    for (byte b : addr) {
                        // Masking with 0xFF turns a negative byte such as -1 into 255, so it
                        // prints as ff rather than ffffffff.
                        buf.append(Integer.toHexString(b & 0xFF) + ":");
                    }
                    // Removes the trailing colon; an empty address leaves an empty string.
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    macAddress = buf.toString();
                    Log.e("macAddress", macAddress);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return macAddress;
    }


}
