/*
 * Holds the phone number typed on a password-recovery screen and reports whether it was entered.
 * The watcher mirrors the input into phone, and the click handler publishes 0 for empty or 1
 * otherwise through the live data. A static binding adapter aligns a layout according to the
 * stored language.
 */
package com.fenraria.tastyedelegate.viewModel;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenraria.tastyedelegate.utils.PrefrencesStorage;

public class ForgetPasswordViewModel extends ViewModel {

    public ObservableField<String> phone = new ObservableField<>();
    public MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();

    public TextWatcher setPhoneTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone.set(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                phone.set(s.toString());

            }
        };
    }


    /**
     * Only returns the live data; validation runs on click.
     */
    public MutableLiveData<Integer> isAuthorized() {
        return mutableLiveData;
    }

    /**
     * Returns 0 when the phone is null or empty and 1 for any other text; no format check is made.
     */
    private int checkValidation() {
        if (TextUtils.isEmpty(phone.get())) {
            return 0;
        } else
            return 1;
    }

    public void eventClickListener(View view) {
        isAuthorized().setValue(checkValidation());
    }

    /**
     * Used from layout XML through app:setPaint. Gravity is START when the stored language is the
     * text "null" or "ar", and END for anything else.
     */
    @BindingAdapter("app:setPaint")
    public static void setPaint(LinearLayout t, ForgetPasswordViewModel viewModel) {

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
}
