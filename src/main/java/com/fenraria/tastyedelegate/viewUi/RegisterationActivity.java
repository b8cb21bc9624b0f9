/*
 * Starts phone registration. The view model's LiveData emits 1 when the entered phone is accepted,
 * which triggers checkPhone(); any other value shakes the phone field. checkPhone() POSTs the
 * number to check-phone, and a 200 response opens RegisterationCode with the phone, a "from" value
 * of "1" and randomNumber. onCreate must call setObserver() before
 * binding.setPhoneViewModel(model), because model is assigned there, and getUnicodeMessage() sets
 * randomNumber during onCreate.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.jacksonandroidnetworking.JacksonParserFactory;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.ActivityRegisterationBinding;
import com.fenraria.tastyedelegate.utils.MyAmimatorClass;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.utils.ProgressLoading;
import com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel;
import com.fenraria.tastyedelegate.viewModel.PhoneRegisterationViewModel;
import com.fenraria.tastyedelegate.viewModel.RegisterationViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Formatter;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterationActivity extends AppCompatActivity {
	/**
	 * Always between 6500 and 7999 once onCreate has run, and passed on as a string extra.
	 */
	private int randomNumber;
	private PhoneRegisterationViewModel model;
	ActivityRegisterationBinding binding;
	private ProgressLoading loading;
	private PrefrencesStorage storage;
	private String lang;
	EditText etPhone;
	/**
	 * Set by getUnicodeMessage() to the URL-encoded form of a fixed Arabic text.
	 */
	String message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_registeration);
		etPhone = binding.etPhone;
		ForgetPasswordViewModel viewModel = new ForgetPasswordViewModel();
		binding.setForgetViewModel(viewModel);
		loading = new ProgressLoading(RegisterationActivity.this);
		storage = new PrefrencesStorage(this);
		setObserver();
		binding.setRegisterationVieModel(new RegisterationViewModel());
		binding.setPhoneViewModel(model);
		getUnicodeMessage();
	}

	private void setObserver() {
		model = ViewModelProviders.of(this).get(PhoneRegisterationViewModel.class);
		Observer<Integer> mutableLiveData = new Observer<Integer>() {
			@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
			@Override
			public void onChanged(@Nullable Integer integer) {

				if (integer == 1) {

					checkPhone();
				} else {
					MyAmimatorClass.ShakeAnimator(RegisterationActivity.this, etPhone);

				}
			}
		};
		model.mutableLiveData.observe(RegisterationActivity.this, mutableLiveData);
	}

	// Generates a number that is carried to the code screen; the code itself comes from the backend
	private void getUnicodeMessage() {
		Random r = new SecureRandom();
		// nextInt(1500) yields 0 to 1499, so adding 6500 gives 6500 to 7999; a draw of 812 gives
		// 7312.
		randomNumber = r.nextInt(1500) + 6500;
		String arabicString = String.valueOf(randomNumber);
		// The digits are all ASCII, so for "7312" both the escape and the UTF-8 round trip return
		// "7312" unchanged.
		String srt = getUnicodeString(escapeUnicodeText(arabicString));
		String text = "كود التفعيل";
		srt.replace("\\u", "\\U");
		try {
			// Percent-encodes the text as UTF-8 bytes, so each Arabic letter becomes several %XX
			// groups. If this fails, the exception is printed and message stays null.
			message = URLEncoder.encode(text, "UTF-8");
			Log.e("currentDateTimeString", "text String:" + message);

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Encodes to UTF-8 bytes and decodes them straight back, so the result equals the input; it
	 * returns "" only if the charset lookup throws.
	 */
	public String getUnicodeString(String strNonUnicodeString) {
		String strUnicodeString = "";
		try {
			byte[] utf8Bytes = strNonUnicodeString.getBytes("UTF8");

			strUnicodeString = new String(utf8Bytes, "UTF8");


		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return strUnicodeString;
	}

	// Escapes non-ASCII characters as Unicode escape sequences
	public String escapeUnicodeText(String input) {
		// The Formatter writes straight into b, so ASCII appends and escapes stay in input order.
		// A character such as 'é' (0xE9) becomes a backslash, 'u' and "00e9", and each half of a
		// surrogate pair is escaped separately.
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

	private void getPhoneCode() {
		loading.showLoading();
		// The backend makes the code, sends it by SMS and checks it on confirm-phone.
		String url = "https://food-service.example/api/ar/check-phone";
		AndroidNetworking.initialize(this);
		// Sets the parser factory for the whole networking library, not just this request.
		AndroidNetworking.setParserFactory(new JacksonParserFactory());
		AndroidNetworking.post(url)
				.addBodyParameter("phone", "966" + etPhone.getText().toString())
				.setPriority(Priority.MEDIUM)
				.build()
				.getAsJSONObject(new JSONObjectRequestListener() {
					@Override
					public void onResponse(JSONObject response) {
						loading.cancelLoading();
						Log.e("response", "" + response);
						try {

							if (response.getInt("code") == 200) {

								Intent intent = new Intent(RegisterationActivity.this, RegisterationCode.class);
								intent.putExtra("phoneModel", model.phone.get());
								intent.putExtra("from", "1");
								intent.putExtra("randomNum", "" + randomNumber);
								startActivity(intent);

							} else {
								Toast.makeText(RegisterationActivity.this, getString(R.string.errorSendMessage), Toast.LENGTH_SHORT).show();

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

	/**
	 * RegisterationCode reads these extras; randomNum is sent as a decimal string such as "7312".
	 */
	void goToNext() {
		Intent intent = new Intent(this, RegisterationCode.class);
		intent.putExtra("phoneModel", model.phone.get());
		intent.putExtra("from", "1");
		intent.putExtra("randomNum", "" + randomNumber);
		startActivity(intent);
	}

	private void checkPhone() {
		loading.showLoading();
		// A stored value of "null" or "ar" selects Arabic, and any other value selects English for
		// the URL path.
		String strLang = storage.getKey("language");
		if (strLang.equals("null")) {
			lang = "ar";
		} else if (strLang.equals("ar")) {
			lang = "ar";

		} else {
			lang = "en";

		}
		AndroidNetworking.initialize(this);
		String urlPhone = "https://food-service.example/api/" + lang + "/check-phone";
		AndroidNetworking.post(urlPhone)
				.addBodyParameter("phone", "966" + model.phone.get())
				.setPriority(Priority.MEDIUM)
				.build()
				.getAsJSONObject(new JSONObjectRequestListener() {
					@Override
					public void onResponse(JSONObject response) {

						try {
							loading.cancelLoading();
							// Only code 200 moves on; every other code is shown as an
							// already-registered phone. The loader is hidden first, so a missing
							// "code" still clears it.
							if (response.getInt("code") == 200) {

								goToNext();

							} else {
								Toast.makeText(RegisterationActivity.this, getString(R.string.sorryPhoneRegisteredBefore), Toast.LENGTH_SHORT).show();


							}
						} catch (JSONException e) {
							e.printStackTrace();
						}


					}

					@Override
					public void onError(ANError anError) {
						// Network failures are only logged after the loader is hidden, and the
						// user stays on this screen.
						loading.cancelLoading();
						Log.e("error", "" + anError.getMessage());

					}
				});

	}
}
