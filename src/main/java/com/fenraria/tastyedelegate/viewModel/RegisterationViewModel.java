/*
 * Collects a driver sign-up form, checks it and uploads it as a multipart request. TextWatchers
 * copy each input into observable fields. registerationEventClickListener runs checkValidation,
 * posts the code to isValidCode, and on code 8 calls registerUser. registerUser adds the phone and
 * restaurant id from CompleteRegisteration, the Firebase token from FCMRegistrationService, the
 * car photo from the static imageFile and a device id from getMacAddress. On success it stores the
 * returned user and token and opens LoginActivity; otherwise it shows one toast per server error.
 */
package com.fenraria.tastyedelegate.viewModel;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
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
import com.fenraria.tastyedelegate.model.RegisterationErrorResponse;
import com.fenraria.tastyedelegate.notifications.FCMRegistrationService;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.utils.ProgressLoading;
import com.fenraria.tastyedelegate.viewUi.CompleteRegisteration;
import com.fenraria.tastyedelegate.viewUi.LoginActivity;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class RegisterationViewModel extends ViewModel {
    public ObservableField<String> firstName = new ObservableField<>();
    public ObservableField<String> lastName = new ObservableField<>();
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> confirmPassword = new ObservableField<>();
    public ObservableField<String> plateNumber = new ObservableField<>();
    public ObservableField<String> carModel = new ObservableField<>();
    /**
     * Static, so one file is shared by every instance and can be set without one; checkValidation
     * requires it to be non-null before upload.
     */
    public static ObservableField<File> imageFile = new ObservableField<>();

    /**
     * Receives checkValidation codes through postValue; see checkValidation for their meaning.
     */
    public MutableLiveData<Integer> isValidCode = new MutableLiveData<>();
    private PhoneRegisterationViewModel model;
    ProgressLoading loading;
    ServerResponse registerationResponse;
    private LoginReseponse loginREsponse;
    /**
     * macAddress keeps the last value getMacAddress found, so a later failed lookup returns the
     * earlier result.
     */
    private String macAddress, lang;
    PrefrencesStorage storage;

    public TextWatcher setFirstNameTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                // Both callbacks store the whole text, so the field ends with the final content;
                // each watcher below follows the same pattern.
                firstName.set(str.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                firstName.set(s.toString());
            }
        };
    }

    public TextWatcher setLastNameTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                lastName.set(str.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                lastName.set(s.toString());
            }
        };
    }

    public TextWatcher setEmailTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                email.set(str.toString());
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
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                password.set(str.toString());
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
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                confirmPassword.set(str.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmPassword.set(s.toString());
            }
        };
    }

    public TextWatcher setCarPlateTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                plateNumber.set(str.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                plateNumber.set(s.toString());
            }
        };
    }

    public TextWatcher setCarModelTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                carModel.set(str.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                carModel.set(s.toString());
            }
        };
    }

    /**
     * Binding adapter for app:setPaint. It ORs the underline flag into the view's existing paint
     * flags so other flags stay set; the model argument is not read.
     */
    @BindingAdapter("app:setPaint")
    public static void setPaint(TextView textView, final RegisterationViewModel model) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public MutableLiveData<Integer> isCodeValid() {
        return isValidCode;
    }

    /**
     * checkValidation is called again for each use, and with an unchanged form the calls agree.
     * Code 8 is posted and then the upload starts, while any other code is only posted.
     */
    public void registerationEventClickListener(View view) {
        if (checkValidation() == 8) {
            isCodeValid().postValue(checkValidation());
            registerUser(view);
        } else {
            isCodeValid().postValue(checkValidation());
        }
    }

    /**
     * Returns at the first failing rule in this order: empty first name 0, last name 1, password
     * 3, confirm password 4, plate 6, car model 7, passwords differ 9, no image 10, otherwise 8.
     * The equals check runs only after both passwords are non-empty, so it never sees null.
     * Example: all fields filled, password "abc1" and confirm "abc2" gives 9 even with no image.
     */
    private int checkValidation() {
        if (TextUtils.isEmpty(firstName.get())) {
            return 0;
        } else if (TextUtils.isEmpty(lastName.get())) {
            return 1;
        } else if (TextUtils.isEmpty(password.get())) {
            return 3;
        } else if (TextUtils.isEmpty(confirmPassword.get())) {
            return 4;
        } else if (TextUtils.isEmpty(plateNumber.get())) {
            return 6;
        } else if (TextUtils.isEmpty(carModel.get())) {
            return 7;
        } else if (password.get().equals(confirmPassword.get()) == false) {
            return 9;
        } else if (imageFile.get() == null) {
            return 10;
        } else {
            return 8;
        }
    }


    private void registerUser(View view) {
        // Storage and loading are created per call from the view's context and reused inside the
        // callback.
        storage = new PrefrencesStorage(view.getContext());
        loading = new ProgressLoading(view.getContext());
        String languageeCode = storage.getKey("language");
        loading.showLoading();
        AndroidNetworking.initialize(view.getContext());
        // The stored literal "null" and "ar" choose the Arabic URL path; any other value, e.g.
        // "en" or "fr", chooses English.
        if (languageeCode.equals("null")) {
            lang = "ar";
        } else {
            if (languageeCode.equals("ar")) {
                lang = "ar";
            } else {
                lang = "en";
            }
        }
        // Multipart upload. phone is "966" plus CompleteRegisteration.phone, the first name goes
        // into username and the last name into full_name, and the photo file is attached as
        // car_photo.
        AndroidNetworking.upload("https://tasty-app.com/api/" + lang + "/register-driver")
                .addMultipartParameter("phone", "966"+CompleteRegisteration.phone)
                .addMultipartParameter("username", firstName.get())
                .addMultipartParameter("full_name", lastName.get())
                .addMultipartParameter("password", password.get())
                .addMultipartParameter("password_confirmation", confirmPassword.get())
                .addMultipartParameter("car_num", plateNumber.get())
                .addMultipartParameter("car_model", carModel.get())
                .addMultipartFile("car_photo", imageFile.get())
                .addMultipartParameter("device_identifier", getMacAddress())
                .addMultipartParameter("restaurant_id", CompleteRegisteration.resId)
                .addMultipartParameter("firebase_token", FCMRegistrationService.token)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("response", "" + response);
                        loading.cancelLoading();
                        // The body is parsed first as LoginReseponse only to read its code; on 200
                        // it is parsed again as ServerResponse to reach the user data.
                        loginREsponse = new Gson().fromJson(response.toString(), new TypeToken<LoginReseponse>() {
                        }.getType());
                        if (loginREsponse.getCode() == 200) {
                            registerationResponse = new Gson().fromJson(response.toString(), new TypeToken<ServerResponse>() {
                            }.getType());
                            // Stores id, names, phone, email and token, then marks first-time
                            // login before opening LoginActivity.
                            storage.storeId(registerationResponse.getResponse().getId());
                            storage.storeKey("firstName", registerationResponse.getResponse().getFirst_name());
                            storage.storeKey("fullName", registerationResponse.getResponse().getLast_name());
                            storage.storeKey("phone", registerationResponse.getResponse().getPhone());
                            storage.storeKey("email", registerationResponse.getResponse().getEmail());
                            storage.storeToken(registerationResponse.getResponse().getApi_token());
                            storage.setFirstTimeLogin(true);
                            view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                        } else {
                            // Non-200 bodies are read as RegisterationErrorResponse, and each
                            // entry shows its own toast. Key "email" or "phone" maps to the
                            // matching message and anything else to errorTryAgain, so two errors
                            // queue two toasts.
                            RegisterationErrorResponse errorResponse = new Gson().fromJson(response.toString(), new TypeToken<RegisterationErrorResponse>() {
                            }.getType());
                            for (int i = 0; i < errorResponse.getError().size(); i++) {
                                if (errorResponse.getError().get(i).getKey().equals("email")) {
                                    Toast.makeText(view.getContext(), view.getContext().getString(R.string.emailRegisteredBefor), Toast.LENGTH_SHORT).show();
                                } else if (errorResponse.getError().get(i).getKey().equals("phone")) {
                                    Toast.makeText(view.getContext(), view.getContext().getString(R.string.phoneRegisteredBefor), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(view.getContext(), R.string.errorTryAgain, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Any network or HTTP failure cancels loading and shows errorTryAgain.
                        loading.cancelLoading();
                        Toast.makeText(view.getContext(), R.string.errorTryAgain, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    // return Mac Address
    private String getMacAddress() {
        // Scans all network interfaces and uses only one named "wlan0", compared
        // case-insensitively. Any exception is printed and the stored macAddress returned, which
        // is null until a lookup succeeds.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();

                StringBuilder buf = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte is masked to 0..255, written in hex without zero padding and
                    // followed by a colon; e.g. bytes 0x0A, 0x1B, 0xFF give "a:1b:ff" after the
                    // trim below.
                    buf.append(Integer.toHexString(b & 0xFF) + ":");
                }
                // Drops the trailing colon; an empty address leaves buf empty and macAddress "".
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                macAddress = buf.toString();
                Log.e("macAddress", macAddress);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return macAddress;
    }
}
