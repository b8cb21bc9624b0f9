/*
 * Holds the phone number typed on a phone-entry screen and reports whether it is empty. The
 * TextWatcher copies the text into phone on each change. phoneEventClickListener then publishes a
 * code through mutableLiveData for an observer: 0 when phone is empty or unset, 1 otherwise.
 */
package com.fenraria.tastyedelegate.viewModel;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PhoneRegisterationViewModel extends ViewModel {
    public ObservableField<String> phone = new ObservableField<>();
    public MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();

    public TextWatcher setPhoneTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                // Both onTextChanged and afterTextChanged store the whole text, so phone holds the
                // latest content whichever callback runs last.
                phone.set(str.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                phone.set(s.toString());
            }
        };
    }

    public MutableLiveData<Integer> isAuthorized() {
        return mutableLiveData;
    }

    private int checkValidation() {
        if (TextUtils.isEmpty(phone.get())) {
            return 0;
        } else {
            return 1;
        }
    }

    public void phoneEventClickListener(View view) {
        mutableLiveData.setValue(checkValidation());
    }

}
