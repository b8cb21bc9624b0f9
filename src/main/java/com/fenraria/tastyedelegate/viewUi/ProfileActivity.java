/*
 * Shows a driver's profile and lets the driver edit it and change the password. bind() fills the
 * views from values cached in PrefrencesStorage, and chooseLanguage() then POSTs to driver-profile
 * and writes the response back into storage and the same views. onCreate must call bind() before
 * setObserver() and chooseLanguage(), because bind() assigns the view fields and storage that they
 * read. Edit mode is entered from the edit label and left when the view model's isAuthorized
 * LiveData emits 5. A dialog collects the old and new passwords, and resetPass() posts them to
 * change-password once they are valid.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.ActivityProfileBinding;
import com.fenraria.tastyedelegate.model.LoginReseponse;
import com.fenraria.tastyedelegate.model.LoginUserResponse;
import com.fenraria.tastyedelegate.utils.MyAmimatorClass;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.utils.ProgressLoading;
import com.fenraria.tastyedelegate.viewModel.ProfileViewModel;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity {
	/**
	 * Assigned in setObserver(), so it is null until then; binding.setUser(model) depends on that
	 * order.
	 */
	ProfileViewModel model;

	TextView tvEdit, tvSave, carModel, carPlateNumber, balance;
	EditText etName, etLastName, etPhone, newPass, etOldPass, etConfirmNewPass;
	LinearLayout liPassword;
	ImageView ivProfile;
	FrameLayout frBackGround;
	TextView tvTotalOrderPrice;
	/**
	 * Static, so the last phone read from storage is shared by every instance; bind() and a
	 * successful refresh both update it.
	 */
	public static String phoneNum;
	private Dialog dialog;
	ActivityProfileBinding binding;
	PrefrencesStorage storage;
	public ObservableField<String> email, phone, lastName, name;
	/**
	 * Holds "ar" or "en" and is rewritten by both chooseLanguage() and resetPass() before they
	 * build their URLs.
	 */
	private String lang;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
		bind();
		setObserver();
		binding.setUser(model);
		// Seeds the view model with the text bind() just loaded from storage, so the view model
		// starts out matching what is shown.
		model.name.set(etName.getText().toString());
		model.laseName.set(etLastName.getText().toString());
		model.phone.set(etPhone.getText().toString());
		chooseLanguage();
	}

	private void chooseLanguage() {
		final ProgressLoading loading = new ProgressLoading(this);
		String strLang = storage.getKey("language");
		// A stored value of "null" or "ar" selects Arabic, and any other value selects English;
		// the code is the path segment of the URL.
		if (strLang.equals("null")) {
			lang = "ar";

		} else if (strLang.equals("ar")) {
			lang = "ar";

		} else {
			lang = "en";

		}
		String registerationUrl = "https://food-service.example/api/" + lang + "/driver-profile";
		loading.showLoading();

		AndroidNetworking.initialize(this);

		AndroidNetworking.post(registerationUrl)
				.addHeaders("Authorization", "Bearer " + storage.getToken())
				.addBodyParameter("user_type", "driver")
				.setPriority(Priority.MEDIUM)
				.build()
				.getAsJSONObject(new JSONObjectRequestListener() {
					@Override
					public void onResponse(JSONObject response) {
						loading.cancelLoading();
						try {

							Gson gson = new Gson();
							Type userType = new TypeToken<LoginReseponse>() {
							}.getType();
							// The response is parsed twice: first as LoginReseponse just to read
							// the code, then as LoginUserResponse for the payload. Any code other
							// than 200 leaves the cached values on screen.
							LoginReseponse serverResponse = gson.fromJson(response.toString(), userType);
							if (serverResponse.getCode() == 200) {
								LoginUserResponse driver = gson.fromJson(response.toString(), new TypeToken<LoginUserResponse>() {
								}.getType());

								storage.storeId(driver.getResponse().getId());
								storage.storeKey("firstName", driver.getResponse().getFirst_name());
								// The "fullName" key receives the last name, and the last-name
								// field reads it back from the same key.
								storage.storeKey("fullName", driver.getResponse().getLast_name());
								storage.storeKey("phone", driver.getResponse().getPhone());
								storage.storeKey("email", driver.getResponse().getEmail());
								storage.storeKey("isVisitor", "0");
								storage.storeKey("carModel", driver.getResponse().getCar_model());
								storage.storeKey("carNumber", driver.getResponse().getCar_num());
								storage.storeKey("carImage", driver.getResponse().getCar_image());
								storage.storeKey("balance", driver.getResponse().getBalance());
								storage.storeKey("orderPrices", driver.getResponse().getOrders_total_prices());
								// Replaces the cached token with the one in the response, and
								// later requests send it in their Authorization header.
								storage.storeToken(driver.getResponse().getApi_token());
								phoneNum = storage.getKey("phone");

								// The views are filled from storage rather than from driver
								// directly, so the screen and the cache end up showing the same
								// values.
								etName.setText(storage.getKey("firstName"));
								etLastName.setText(storage.getKey("fullName"));
								etPhone.setText(storage.getKey("phone"));
								carModel.setText(storage.getKey("carModel"));
								carPlateNumber.setText(storage.getKey("carNumber"));
								Picasso.with(ProfileActivity.this).load("https://food-service.example/public/uploads/drivers/" + storage.getKey("carImage")).into(ivProfile);
								tvTotalOrderPrice.setText(storage.getKey("orderPrices") + " " + getString(R.string.currency));
								// A stored balance of "null" shows "0" joined directly to the
								// currency string. Any other value, such as "150", shows "150", a
								// space, then the currency.
								if (storage.getKey("balance").equals("null")) {
									balance.setText("0" + getString(R.string.currency));

								} else {
									balance.setText(storage.getKey("balance") + " " + getString(R.string.currency));

								}

							}

						} catch (Exception e) {
							// Any exception while parsing or applying the response, including a
							// missing nested object, ends here with a generic toast.
							Toast.makeText(ProfileActivity.this, R.string.errorCode, Toast.LENGTH_SHORT).show();

						}

					}

					@Override
					public void onError(ANError error) {
						// A failed request only hides the loader, so the views keep the values
						// bind() loaded from storage.
						loading.cancelLoading();
					}
				});
	}

	/**
	 * Wires the views and listeners and creates storage. It also paints the last cached profile
	 * right away, so the screen has data before the network refresh returns.
	 */
	private void bind() {
		ivProfile = binding.ivProfile;
		tvEdit = binding.tvEdit;
		tvSave = binding.tvSave;
		etName = binding.etName;
		etLastName = binding.etLastName;
		etPhone = binding.etPhone;
		carModel = binding.carModel;
		carPlateNumber = binding.carPlateNumber;
		liPassword = binding.liPassword;
		frBackGround = binding.frBackGround;
		balance = binding.balance;
		tvTotalOrderPrice = binding.tvTotalOrderPrice;
		// The back button is looked up by id rather than through the binding.
		ImageView ivBack = findViewById(R.id.ivBack);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// chooseLanguage() and the refresh callback both use this instance, so it must exist
		// before onCreate calls them.
		storage = new PrefrencesStorage(this);
		phoneNum = storage.getKey("phone");
		etName.setText(storage.getKey("firstName"));
		etLastName.setText(storage.getKey("fullName"));
		etPhone.setText(storage.getKey("phone"));
		carModel.setText(storage.getKey("carModel"));
		carPlateNumber.setText(storage.getKey("carNumber"));
		Picasso.with(ProfileActivity.this).load("https://food-service.example/public/uploads/drivers/" + storage.getKey("carImage")).into(ivProfile);
		tvTotalOrderPrice.setText(storage.getKey("orderPrices") + " " + getString(R.string.currency));
		if (storage.getKey("balance").equals("null")) {
			balance.setText("0" + getString(R.string.currency));

		} else {
			balance.setText(storage.getKey("balance") + " " + getString(R.string.currency));

		}
		liPassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setChangePassObserver();
			}
		});

		// Makes the three text fields editable and swaps the edit label for the save label. The
		// observer's code-5 branch reverses both.
		tvEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvSave.setVisibility(View.VISIBLE);
				tvEdit.setVisibility(View.GONE);
				etName.setFocusable(true);
				etLastName.setFocusable(true);
				etPhone.setFocusable(true);
				etName.setFocusableInTouchMode(true);
				etLastName.setFocusableInTouchMode(true);
				etPhone.setFocusableInTouchMode(true);

			}
		});


	}

	/**
	 * Maps each LiveData value to a UI reaction: 0 shakes the first name, 1 the last name and 4
	 * the phone. 5 locks the fields and restores the edit label, and any other value does nothing.
	 */
	private void setObserver() {
		model = ViewModelProviders.of(this).get(ProfileViewModel.class);
		final Observer<Integer> mutableLiveData = new Observer<Integer>() {
			@Override
			public void onChanged(@Nullable Integer integer) {
				if (integer == 0) {
					MyAmimatorClass.ShakeAnimator(ProfileActivity.this, etName);
				} else if (integer == 1) {
					MyAmimatorClass.ShakeAnimator(ProfileActivity.this, etLastName);
				} else if (integer == 4) {
					MyAmimatorClass.ShakeAnimator(ProfileActivity.this, etPhone);
				} else if (integer == 5) {
					etName.setFocusable(false);
					etLastName.setFocusable(false);
					etPhone.setFocusable(false);
					etName.setFocusableInTouchMode(false);
					etLastName.setFocusableInTouchMode(false);
					etPhone.setFocusableInTouchMode(false);
					tvSave.setVisibility(View.GONE);
					tvEdit.setVisibility(View.VISIBLE);
				}

			}
		};
		model.isAuthorized().observe(ProfileActivity.this, mutableLiveData);

	}

	/**
	 * Builds a new dialog on each click. The password fields are stored on the activity because
	 * resetPass() reads them after the dialog is dismissed.
	 */
	private void setChangePassObserver() {
		dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_change_password);
		etOldPass = dialog.findViewById(R.id.etOldPass);
		newPass = dialog.findViewById(R.id.newPass);
		etConfirmNewPass = dialog.findViewById(R.id.etConfirmNewPass);
		Button btnSave = dialog.findViewById(R.id.btnSave);
		Button btnCancel = dialog.findViewById(R.id.btnCancel);

		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Checks run in order, and only the first empty field shakes. Mismatched new
				// passwords show a toast, and only input that passes every check dismisses the
				// dialog and sends the request.
				if (etOldPass.getText().toString().isEmpty()) {
					MyAmimatorClass.ShakeAnimator(ProfileActivity.this, etOldPass);

				} else if (newPass.getText().toString().isEmpty()) {
					MyAmimatorClass.ShakeAnimator(ProfileActivity.this, newPass);

				} else if (etConfirmNewPass.getText().toString().isEmpty()) {
					MyAmimatorClass.ShakeAnimator(ProfileActivity.this, etConfirmNewPass);

				} else if (!newPass.getText().toString().equals(etConfirmNewPass.getText().toString())) {
					Toast.makeText(ProfileActivity.this, getString(R.string.passwordNotMatch), Toast.LENGTH_SHORT).show();

				} else {
					dialog.dismiss();
					resetPass();
				}
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private void resetPass() {
		final ProgressLoading loading = new ProgressLoading(this);
		loading.showLoading();
		// This local instance shadows the storage field, but both read the same keys.
		PrefrencesStorage storage = new PrefrencesStorage(this);
		String strLang = storage.getKey("language");
		if (strLang.equals("null")) {
			lang = "ar";

		} else if (strLang.equals("ar")) {
			lang = "ar";

		} else {
			lang = "en";

		}
		AndroidNetworking.initialize(this);
		String urlPhone = "https://food-service.example/api/" + lang + "/change-password";
		AndroidNetworking.post(urlPhone)
				.addHeaders("Authorization", "Bearer " + storage.getToken())
				.addBodyParameter("current_password", etOldPass.getText().toString())
				.addBodyParameter("new_password", newPass.getText().toString())
				.addBodyParameter("password_confirmation", etConfirmNewPass.getText().toString())
				.setPriority(Priority.MEDIUM)
				.build()
				.getAsJSONObject(new JSONObjectRequestListener() {
					@Override
					public void onResponse(JSONObject response) {
						loading.cancelLoading();
						try {

							// Any code other than 200 is reported as a wrong old password. A
							// response without "code" throws JSONException, which is only logged
							// after the loader is hidden.
							if (response.getInt("code") == 200) {

								Toast.makeText(ProfileActivity.this, getString(R.string.passwordResetSuccessfully), Toast.LENGTH_SHORT).show();

							} else {
								Toast.makeText(ProfileActivity.this, getString(R.string.errorOldPass), Toast.LENGTH_SHORT).show();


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
