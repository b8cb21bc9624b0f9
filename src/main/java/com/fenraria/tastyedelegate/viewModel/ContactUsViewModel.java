/*
 * Backs a contact form. Three text watchers copy the name, email and message inputs into
 * observable fields. The click handler validates them in a fixed order and publishes the first
 * failing code through the isAuthorized live data. Only a fully valid form is posted to the
 * contact-us endpoint, whose language segment comes from the stored language key. A code-200 reply
 * shows a confirmation toast and publishes 5 as a further code on the same live data.
 */
package com.fenraria.tastyedelegate.viewModel;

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

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsViewModel extends ViewModel {

    /**
     * Form values kept in step with the inputs by the watchers below; each stays null until its
     * watcher first fires, and TextUtils.isEmpty treats null as empty.
     */
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<String> message = new ObservableField<>();

    /**
     * Path segment for the request, recomputed on every send.
     */
    private String lang;
    /**
     * Carries validation codes 0 to 4 from the click handler, and 5 once the server accepts the
     * message.
     */
    MutableLiveData<Integer> isAuthorized = new MutableLiveData<>();

    public ContactUsViewModel() {

    }


    /**
     * Both change callbacks write the whole current text, so the field holds the latest content
     * whichever callback runs last; the message and email watchers follow the same pattern.
     */
    public TextWatcher setNameTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                name.set(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                name.set(s.toString());
            }
        };
    }

    public TextWatcher setMessageTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                message.set(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                message.set(s.toString());
            }
        };
    }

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

    /**
     * Runs the validation but discards its result, so calling this never changes the live data; it
     * only hands it out for observation.
     */
    public MutableLiveData<Integer> isAuthorized() {
        checkValidation();
        return isAuthorized;
    }

    /**
     * Returns the first failing check: 0 empty name, 1 empty email, 2 email not matching the
     * platform email pattern, 3 empty message, 4 all valid. For example, name "Sam" and email
     * "sam@" give 2 even when the message is also empty.
     */
    private int checkValidation() {
        if (TextUtils.isEmpty(name.get())) {
            return 0;
        } else if (TextUtils.isEmpty(email.get())) {
            return 1;
        } else if (!(android.util.Patterns.EMAIL_ADDRESS.matcher(email.get()).matches())) {
            return 2;
        } else if (TextUtils.isEmpty(message.get())) {
            return 3;
        } else
            return 4;
    }

    /**
     * setValue publishes the code synchronously and so must run on the main thread; the checks
     * then run again, and the request is sent only on 4.
     */
    public void eventClickListener(View view) {
        isAuthorized.setValue(checkValidation());
        if (checkValidation() == 4)
            contactUs(view);
    }

    private void contactUs(View v) {
        // The loading indicator is captured by both callbacks below, which each cancel it.
        ProgressLoading loading = new ProgressLoading(v.getContext());
        loading.showLoading();


        PrefrencesStorage storage = new PrefrencesStorage(v.getContext());
        // A stored value of the text "null" or "ar" selects Arabic; any other value, such as "en",
        // selects English.
        String key = storage.getKey("language");
        if (key.equals("null")) {
            lang = "ar";
        } else if (key.equals("ar")) {
            lang = "ar";
        } else {
            lang = "en";
        }

        AndroidNetworking.initialize(v.getContext());
        // Sends the three fields as form body parameters and reads the reply as a JSON object
        // carrying an integer code.
        AndroidNetworking.post("https://api.food-orders.example/api/" + lang + "/contact-us")
                .addBodyParameter("name", name.get())
                .addBodyParameter("email", email.get())
                .addBodyParameter("message", message.get())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loading.cancelLoading();
                        try {
                            // Only code 200 gives feedback; any other code just closes the loader.
                            if (response.getInt("code") == 200) {
                                Toast.makeText(v.getContext(), v.getContext().getString(R.string.messageSent), Toast.LENGTH_SHORT).show();
                                // postValue queues 5 onto the main thread, signalling to the
                                // observer that the message was sent.
                                isAuthorized.postValue(5);
                            }
                        } catch (JSONException e) {
                            // A reply without an integer code ends here, leaving the user with
                            // only the closed loader.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        loading.cancelLoading();
                        Toast.makeText(v.getContext(), R.string.errorTryAgain, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
