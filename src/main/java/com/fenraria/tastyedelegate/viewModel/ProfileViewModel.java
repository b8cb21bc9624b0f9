/*
 * Backs a driver profile edit form: four TextWatchers copy typed text into observable fields, and
 * a click runs checkValidation, posts its code to isAuthorizedLogin and acts on it. Code 5 (phone
 * equal to ProfileActivity.phoneNum) sends the edit-profile request and, on success, stores the
 * returned user data and token in PrefrencesStorage. Code 6 (phone changed) asks the check-phone
 * endpoint to send a code and then opens RegisterationCode with the form values. Only the
 * no-argument constructor draws randomNumber, which is passed on as the "randomNum" extra.
 */
package com.fenraria.tastyedelegate.viewModel;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jacksonandroidnetworking.JacksonParserFactory;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.model.LoginUserResponse;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.utils.ProgressLoading;
import com.fenraria.tastyedelegate.viewUi.ProfileActivity;
import com.fenraria.tastyedelegate.viewUi.RegisterationCode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Formatter;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileViewModel extends ViewModel {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> laseName = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> email = new ObservableField<>();
    /**
     * Receives validation codes from eventClickListener and, after a successful edit, 6 again from
     * editProfile, so an observer sees 6 both when the phone changed and when the save succeeded.
     */
    private MutableLiveData<Integer> isAuthorizedLogin = new MutableLiveData<>();
    Context context;
    private LoginUserResponse loginUserREsponse;
    String message;
    /**
     * Drawn by getUnicodeMessage from the no-argument constructor; instances made with the Context
     * constructor keep the default 0.
     */
    private int randomNumber;
    private PrefrencesStorage storage;
    private String lang;

    public ProfileViewModel() {
        getUnicodeMessage();
    }

    /**
     * Sets context and storage but does not call getUnicodeMessage, so randomNumber stays 0 for
     * instances made this way.
     */
    public ProfileViewModel(Context context) {
        this.context = context;
        this.storage = new PrefrencesStorage(context);
    }

    public TextWatcher setNameTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                // Both callbacks write the field, so it ends up with the final text either way;
                // the other three watchers follow the same pattern.
                name.set(str.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                name.set(s.toString());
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
                laseName.set(str.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                laseName.set(s.toString());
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

    public TextWatcher setPhoneTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                phone.set(str.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                phone.set(s.toString());
            }
        };
    }

    /**
     * Returns the LiveData that eventClickListener fills; the validation run here only computes a
     * code and does not change the LiveData.
     */
    public MutableLiveData<Integer> isAuthorized() {
        checkValidation();
        return isAuthorizedLogin;
    }

    /**
     * Checks in order and returns at the first failing rule: empty name 0, empty last name 1,
     * empty phone 4, phone different from ProfileActivity.phoneNum 6, otherwise 5.
     * TextUtils.isEmpty counts null as empty, so untouched fields fail. Example: name "Sam", last
     * name "Lee", phone "501234567" while phoneNum is "501234568" gives 6.
     */
    private int checkValidation() {
        if (TextUtils.isEmpty(name.get())) {
            return 0;
        } else if (TextUtils.isEmpty(laseName.get())) {
            return 1;
        } else if (TextUtils.isEmpty(phone.get())) {
            return 4;
        } else if (!ProfileActivity.phoneNum.equals(phone.get())) {
            return 6;
        } else {
            return 5;
        }
    }

    /**
     * Each checkValidation call re-reads the fields, so the three calls agree while the form is
     * unchanged; codes 0, 1 and 4 only reach the observer and start no request.
     */
    public void eventClickListener(View view) {
        isAuthorizedLogin.setValue(checkValidation());
        if (checkValidation() == 5) {
            editProfile(view);
        } else if (checkValidation() == 6) {
            getPhoneCode(view);
        }
    }

    private void getUnicodeMessage() {
        // SecureRandom.nextInt(1500) yields 0..1499, so randomNumber lies in 6500..7999; for
        // example, a draw of 712 gives 7212.
        SecureRandom randomNum = new SecureRandom();
        randomNumber = randomNum.nextInt(1500) + 6500;
        // The digits of randomNumber are all below 128, so escapeUnicodeText returns them
        // unchanged, and the converted string is not kept.
        getUnicodeString(escapeUnicodeText(String.valueOf(randomNumber))).replace("\\u", "\\U");
        try {
            // message holds the fixed Arabic label URL-encoded as UTF-8 percent escapes; an
            // encoding failure is printed and leaves message null.
            message = URLEncoder.encode("كود التفعيل", "UTF-8");
            Log.e("currentDateTimeString", "text String:" + message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes to UTF-8 bytes and decodes them back, which gives the same text for well-formed
     * input; if the charset were unsupported it returns "".
     */
    public String getUnicodeString(String stringToConvert) {
        String convertedStringUTF8 = "";
        try {
            byte[] firstConvertedString = stringToConvert.getBytes("UTF8");
            convertedStringUTF8 = new String(firstConvertedString, "UTF8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        return convertedStringUTF8;
    }

    public String escapeUnicodeText(String input) {
        StringBuilder b = new StringBuilder(input.length());
        Formatter f = new Formatter(b);
        for (char c : input.toCharArray()) {
            if (c < 128) {
                b.append(c);
            } else {
                f.format("\\u%04x", (int) c);
            }
        }
        return b.toString();
    }

    private void getPhoneCode(View view) {
        // The loading dialog is shown before the request and cancelled first thing in both
        // callbacks.
        ProgressLoading loading = new ProgressLoading(view.getContext());
        loading.showLoading();
        // The backend makes the code, sends it by SMS and checks it on confirm-phone.
        String api = "https://tasty-app.com/api/ar/check-phone";
        // Initialization and the Jackson parser factory are set again on every call, before the
        // request is built.
        AndroidNetworking.initialize(view.getContext());
        AndroidNetworking.setParserFactory(new JacksonParserFactory());
        // The phone is sent with "966" prefixed, e.g. "501234567" becomes "966501234567", while
        // the extras below pass the unprefixed value.
        AndroidNetworking.post(api)
                .addBodyParameter("phone", "966" + phone.get())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loading.cancelLoading();
                        Log.e("response", "" + response);
                        try {
                            // Only a "code" of 200 opens the code screen; other codes show
                            // errorSendMessage. A missing or non-integer "code" throws
                            // JSONException, which is printed with no message to the user.
                            if (response.getInt("code") == 200) {
                                Intent intent = new Intent(view.getContext(), RegisterationCode.class);
                                intent.putExtra("name", name.get());
                                intent.putExtra("lastName", laseName.get());
                                intent.putExtra("phoneModel", phone.get());
                                // "from" is "2" on this path, and randomNum is sent as a decimal
                                // string.
                                intent.putExtra("from", "2");
                                intent.putExtra("randomNum", "" + randomNumber);
                                view.getContext().startActivity(intent);
                            } else {
                                Toast.makeText(view.getContext(), view.getContext().getString(R.string.errorSendMessage), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        loading.cancelLoading();
                        // Network and HTTP errors only cancel the loading dialog and log; the user
                        // sees no message.
                        Log.e("error", "" + anError.getMessage());
                    }
                });
    }

    private void editProfile(View view) {
        ProgressLoading loading = new ProgressLoading(view.getContext());
        // Storage is re-created from the view's context, so this works for instances built without
        // a Context too.
        storage = new PrefrencesStorage(view.getContext());
        String languageeCode = storage.getKey("language");
        // The stored literal "null" and "ar" select Arabic; any other value, e.g. "fr", selects
        // English for the URL path.
        if (languageeCode.equals("null")) {
            lang = "ar";
        } else {
            if (languageeCode.equals("ar")) {
                lang = "ar";
            } else {
                lang = "en";
            }
        }
        Log.e("lastName", "" + laseName.get());
        loading.showLoading();
        AndroidNetworking.initialize(view.getContext());
        // Sends the stored token as a bearer header. username and first_name both take name,
        // full_name and last_name both take laseName, and phone gets the "966" prefix.
        AndroidNetworking.post("https://tasty-app.com/api/" + lang + "/edit-profile")
                .addHeaders("Authorization", "Bearer " + storage.getToken())
                .addBodyParameter("phone", "966" + phone.get())
                .addBodyParameter("username", name.get())
                .addBodyParameter("full_name", laseName.get())
                .addBodyParameter("first_name", name.get())
                .addBodyParameter("last_name", laseName.get())
                .addBodyParameter("user_type", "driver")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("response", "" + response);
                        loading.cancelLoading();
                        try {
                            // On 200 the body is parsed with Gson into LoginUserResponse, and its
                            // user fields overwrite the stored values, including the token, so
                            // later requests use the token returned here. isVisitor is set to "0".
                            // Other codes only cancel loading.
                            if (response.getInt("code") == 200) {
                                // postValue hands 6 to observers later on the main thread, so it
                                // may arrive after the storage writes below.
                                isAuthorizedLogin.postValue(6);
                                loginUserREsponse = new Gson().fromJson(response.toString(), new TypeToken<LoginUserResponse>() {
                                }.getType());
                                storage.storeId(loginUserREsponse.getResponse().getId());
                                storage.storeKey("firstName", loginUserREsponse.getResponse().getFirst_name());
                                storage.storeKey("fullName", loginUserREsponse.getResponse().getLast_name());
                                storage.storeKey("phone", loginUserREsponse.getResponse().getPhone());
                                storage.storeKey("email", loginUserREsponse.getResponse().getEmail());
                                storage.storeKey("isVisitor", "0");
                                storage.storeToken(loginUserREsponse.getResponse().getApi_token());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
