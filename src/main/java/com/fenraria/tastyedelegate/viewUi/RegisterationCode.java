/*
 * This screen lets the user enter an SMS verification code for a phone number passed in through
 * the launching Intent. Confirm posts the code, with the number prefixed by "966", to the backend.
 * On a 200 code the "from" extra picks the next step: with "2" it sends a profile edit built from
 * the "name" and "lastName" extras, stores the returned user and opens HomeActivity; any other
 * value opens CompleteRegisteration with the phone. The resend row asks the backend to send a
 * fresh code. The Intent must carry the "phoneModel", "randomNum" and "from" extras.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jacksonandroidnetworking.JacksonParserFactory;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.ActivityRegisterationCodeBinding;
import com.fenraria.tastyedelegate.model.LoginUserResponse;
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

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterationCode extends AppCompatActivity {
   ActivityRegisterationCodeBinding binding;
   Button btnConfirm;
   EditText etCode;
   LinearLayout liResend;
   String message;
   ProgressLoading loading;
   private ImageView ivBack;
   private String lang;
   private PrefrencesStorage storage;
   private String phone;
   private PhoneRegisterationViewModel model;
   /**
    * Set once in onCreate by getUnicodeMessage to a value from 6500 to 7999, because nextInt(1500)
    * yields 0..1499 and 6500 is added.
    */
   private int randomNumber;
   /**
    * Starts as the "randomNum" extra and is replaced by the text of randomNumber after each
    * successful resend.
    */
   private String randomNum;
   private LoginUserResponse loginUserREsponse;
   private FirebaseAuth mAuth;
   private String mVerificationId;
   private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
   private PhoneAuthProvider.ForceResendingToken mResendToken;

   /**
    * Binds the views, creates the storage and loading dialog, and hooks up back, resend and
    * confirm; the Firebase app and both data-binding view models are set up before any click can
    * happen.
    */
   @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = DataBindingUtil.setContentView(this, R.layout.activity_registeration_code);
      btnConfirm = binding.btnConfirm;
      etCode = binding.etCode;
      liResend = binding.liResend;
      ivBack = binding.ivBack;
      storage = new PrefrencesStorage(this);
      ivBack.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            onBackPressed();
         }
      });
      loading = new ProgressLoading(this);
      FirebaseApp.initializeApp(RegisterationCode.this);
      binding.setForgetViewModel(new ForgetPasswordViewModel());
      binding.setRegisterationViewModel(new RegisterationViewModel());
      // This is the local number without a country code; each request below prepends "966".
      phone = getIntent().getStringExtra("phoneModel");
      getUnicodeMessage();
      liResend.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            getPhoneCode();
         }
      });

      // getExtras() is dereferenced directly, so the launching Intent must carry extras or this
      // line and the confirm handler throw.
      randomNum = getIntent().getExtras().getString("randomNum");

      btnConfirm.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // "from" must be present because equals is called on it; only the "2" path blocks an
            // empty code with a shake, while the other path sends even an empty string to the
            // server.
            if (getIntent().getExtras().getString("from").equals("2")) {
               if (etCode.getText().toString().isEmpty()) {
                  MyAmimatorClass.ShakeAnimator(RegisterationCode.this, etCode);
               } else {
                  checkCode(etCode.getText().toString());
               }

            } else {
               checkCode(etCode.getText().toString());

            }

         }
      });

   }


   /**
    * Shows the spinner, sets the Jackson parser and posts the phone and code; both callbacks
    * cancel the spinner before they act, so it never stays up after a reply.
    */
   private void checkCode(String code) {
      loading.showLoading();
      AndroidNetworking.initialize(this);
      AndroidNetworking.setParserFactory(new JacksonParserFactory());
      AndroidNetworking.post("https://backend-api.example/api/ar/confirm-phone")
              .addBodyParameter("phone", "966" + phone)
              .addBodyParameter("code", code)
              .build()
              .getAsJSONObject(new JSONObjectRequestListener() {
                 @Override
                 public void onResponse(JSONObject response) {
                    Log.e("JSON", "===>" + response.toString());
                    loading.cancelLoading();
                    try {
                       // Dispatch: code 200 with "from" equal to "2" runs editProfile, code 200
                       // otherwise opens CompleteRegisteration with the phone, and any other code
                       // shows errorCode. A reply without an integer "code" throws JSONException
                       // and falls into the generic toast.
                       if (response.getInt("code") == 200 && getIntent().getExtras().getString("from").equals("2")) {
                          editProfile();
                       } else if (response.getInt("code") == 200) {
                          Intent intent = new Intent(RegisterationCode.this, CompleteRegisteration.class);
                          intent.putExtra("phoneModel", phone);
                          startActivity(intent);
                       } else {
                          Toast.makeText(RegisterationCode.this, R.string.errorCode, Toast.LENGTH_SHORT).show();

                       }
                    } catch (JSONException e) {
                       e.printStackTrace();
                       Toast.makeText(RegisterationCode.this, "حدث خطا ما", Toast.LENGTH_SHORT).show();
                    }
                 }

                 @Override
                 public void onError(ANError anError) {
                    loading.cancelLoading();
                    Toast.makeText(RegisterationCode.this, "حدث خطا ما", Toast.LENGTH_SHORT).show();
                 }
              });


   }

   /**
    * The stored language picks the path segment: "null" or "ar" gives "ar", and any other value,
    * such as "fr", gives "en". The body sends "name" as both username and first_name and
    * "lastName" as both full_name and last_name, with user_type fixed to "driver".
    */
   private void editProfile() {
      // This local dialog hides the field of the same name, so showLoading and cancelLoading here
      // act on this instance only.
      ProgressLoading loading = new ProgressLoading(this);
      String mylang = storage.getKey("language");
      if (mylang.equals("null")) {
         lang = "ar";
      } else if (mylang.equals("ar")) {
         lang = "ar";
      } else {
         lang = "en";
      }
      loading.showLoading();
      AndroidNetworking.initialize(this);
      AndroidNetworking.post("https://backend-api.example/api/" + lang + "/edit-profile")
              .addHeaders("Authorization", "Bearer " + storage.getToken())
              .addBodyParameter("phone", "966" + getIntent().getExtras().getString("phoneModel"))
              .addBodyParameter("username", getIntent().getExtras().getString("name"))
              .addBodyParameter("full_name", getIntent().getExtras().getString("lastName"))
              .addBodyParameter("first_name", getIntent().getExtras().getString("name"))
              .addBodyParameter("last_name", getIntent().getExtras().getString("lastName"))
              .addBodyParameter("user_type", "driver").setPriority(Priority.MEDIUM)
              .build().getAsJSONObject(new JSONObjectRequestListener() {
         @Override
         public void onResponse(JSONObject response) {
            Log.e("response", "" + response.optInt("code"));
            loading.cancelLoading();
            try {
               if (response.getInt("code") == 200) {

                  Gson gson = new Gson();
                  // On success the whole reply is mapped to LoginUserResponse, and its id, names,
                  // phone, email and api token are written to storage. The new token replaces the
                  // one used for this request's Authorization header. The "fullName" key receives
                  // the last name.
                  loginUserREsponse = gson.fromJson(response.toString(), new TypeToken<LoginUserResponse>() {
                  }.getType());
                  storage.storeId(loginUserREsponse.getResponse().getId());
                  storage.storeKey("firstName", loginUserREsponse.getResponse().getFirst_name());
                  storage.storeKey("fullName", loginUserREsponse.getResponse().getLast_name());
                  storage.storeKey("phone", loginUserREsponse.getResponse().getPhone());
                  storage.storeKey("email", loginUserREsponse.getResponse().getEmail());
                  storage.storeKey("isVisitor", "0");
                  storage.storeToken(loginUserREsponse.getResponse().getApi_token());
                  // Home is started without finishing this screen, so back navigation can return
                  // here.
                  startActivity(new Intent(RegisterationCode.this, HomeActivity.class));
               } else {
                  Toast.makeText(RegisterationCode.this, R.string.errorTryAgain, Toast.LENGTH_SHORT).show();
               }
            } catch (JSONException e) {
               e.printStackTrace();
               Toast.makeText(RegisterationCode.this, R.string.errorTryAgain, Toast.LENGTH_SHORT).show();
            }


         }

         @Override
         public void onError(ANError anError) {
            loading.cancelLoading();
            Log.e("error", "" + anError.getMessage());
            Toast.makeText(RegisterationCode.this, R.string.errorTryAgain, Toast.LENGTH_SHORT).show();
         }
      });
   }

   private void getUnicodeMessage() {
      randomNumber = new SecureRandom().nextInt(1500) + 6500;
      String val = String.valueOf(randomNumber); //int to string
      String unicode = escapeUnicodeText(val);
      String text = getUnicodeString(unicode);
      String code = text.replace("\\u", "\\U");

      try {
         message = URLEncoder.encode("كود التفعيل", "UTF-8");  //the text you want send
         Log.e("currentDateTimeString", "text String:" + message);

      } catch (Exception e) {
         e.printStackTrace();
      }


   }


   /**
    * Encodes the text to UTF-8 bytes and decodes them back, which returns the same text for
    * well-formed input. If the charset lookup fails it returns the empty initial value instead.
    */
   public String getUnicodeString(String inUnicode) {
      String unicodeString = "";
      try {
         byte[] byBlock = inUnicode.getBytes("UTF8");
         unicodeString = new String(byBlock, "UTF8");
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
      }

      return unicodeString;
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

   /**
    * On a 200 reply it shows codeSent and records randomNumber as randomNum; other codes show
    * errorSendMessage. A network failure only hides the spinner and logs, with no toast to the
    * user.
    */
   private void getPhoneCode() {
      loading.showLoading();

      // The backend makes a new code, sends it by SMS and checks it on confirm-phone.
      String url = "https://backend-api.example/api/ar/check-phone";
      AndroidNetworking.initialize(this);
      AndroidNetworking.setParserFactory(new JacksonParserFactory());
      AndroidNetworking.post(url)
              .addBodyParameter("phone", "966" + phone)
              .setPriority(Priority.MEDIUM)
              .build()
              .getAsJSONObject(new JSONObjectRequestListener() {
                 @Override
                 public void onResponse(JSONObject response) {
                    loading.cancelLoading();
                    Log.e("response", "" + response);
                    if (response.optInt("code") == 200) {
                       Toast.makeText(RegisterationCode.this, getString(R.string.codeSent), Toast.LENGTH_SHORT).show();
                       randomNum = randomNumber + "";
                    } else {
                       Toast.makeText(RegisterationCode.this, getString(R.string.errorSendMessage), Toast.LENGTH_SHORT).show();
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
