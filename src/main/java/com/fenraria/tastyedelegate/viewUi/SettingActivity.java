/*
 * This settings screen links to the language screen, toggles notifications on the server and logs
 * the user in or out. The label and action of the logout row depend on storage.isFirstTimeLogin():
 * true is treated as a live session. The notification switch posts "1" or "0" together with the
 * bearer token and a device identifier built from the wlan0 hardware address to a
 * language-specific endpoint.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.ActivitySettingBinding;
import com.fenraria.tastyedelegate.model.LoginReseponse;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.utils.ProgressLoading;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class SettingActivity extends AppCompatActivity {
   ActivitySettingBinding binding;
   LinearLayout liLang;
   LinearLayout liLogout;
   private Switch swNotification;
   private TextView tvLogout;
   private PrefrencesStorage storage;
   private ProgressLoading loading;
   private LoginReseponse loginREsponse;
   private String lang;
   private String macAddress;

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
      liLang = binding.liLang;
      tvLogout = binding.tvLogout;
      loading = new ProgressLoading(this);
      ImageView ivBack = findViewById(R.id.ivBack);
      swNotification = binding.swNotification;
      liLogout = binding.liLogout;
      ivBack.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            onBackPressed();
         }
      });

      liLang.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            startActivity(new Intent(SettingActivity.this, LanguageActivity.class));
         }
      });
      storage = new PrefrencesStorage(this);

      // A true flag means a session exists, so the row offers logout; a false flag offers login.
      if (!storage.isFirstTimeLogin()) {
         tvLogout.setText(getString(R.string.login));
      } else {
         tvLogout.setText(getString(R.string.logout));
      }
      // The same rule as elsewhere: "null" or "ar" maps to "ar", and anything else maps to "en"
      // for the request path.
      String mylang = storage.getKey("language");
      if (mylang.equals("null")) {
         lang = "ar";
      } else if (mylang.equals("ar")) {
         lang = "ar";
      } else {
         lang = "en";
      }

      // Every change of the checked state, whether made by the user or in code, sends one request;
      // nothing in this screen sets the switch from stored or server state.
      swNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
               enableNotification("1");
            } else {
               enableNotification("0");
            }
         }
      });

      liLogout.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // Without a session it just opens login. With one it resets the flag, clears the
            // shared preferences and then opens login. Both branches finish this screen so back
            // navigation does not return to settings.
            if (!storage.isFirstTimeLogin()) {
               startActivity(new Intent(SettingActivity.this, LoginActivity.class));
               finish();
            } else {
               storage.setFirstTimeLogin(false);
               storage.clearSharedPref();
               startActivity(new Intent(SettingActivity.this, LoginActivity.class));
               finish();
            }
         }
      });
   }

   /**
    * The reply is mapped to LoginReseponse, and only a non-200 code or a transport error is shown
    * to the user; success is silent.
    */
   private void enableNotification(String openType) {
      loading.showLoading();
      AndroidNetworking.initialize(this);
      AndroidNetworking.post("https://backend-api.example/api/" + lang + "/enable-notification")
              .addHeaders("Authorization", "Bearer " + storage.getToken())
              .addBodyParameter("device_identifier", getMacAddress())
              .addBodyParameter("is_open", openType).setPriority(Priority.MEDIUM)
              .build().getAsJSONObject(new JSONObjectRequestListener() {
         @Override
         public void onResponse(JSONObject response) {
            loading.cancelLoading();
            Gson gson = new Gson();
            loginREsponse = gson.fromJson(response.toString(), new TypeToken<LoginReseponse>() {
            }.getType());

            if (loginREsponse.getCode() != 200) {
               Toast.makeText(SettingActivity.this, R.string.errorTryAgain, Toast.LENGTH_SHORT).show();
            }

         }

         @Override
         public void onError(ANError anError) {
            loading.cancelLoading();
            Toast.makeText(SettingActivity.this, R.string.errorTryAgain, Toast.LENGTH_SHORT).show();
         }
      });
   }

   /**
    * Scans the network interfaces for one named "wlan0", ignoring case, and joins its bytes as hex
    * with colons, without zero padding, so bytes 0x02 and 0x0A give "2:a". The result goes through
    * the field, so the method returns null when no such interface is found and no earlier call has
    * set it.
    */
   private String getMacAddress() {
      try {
         List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
         for (NetworkInterface nif : all) {
            if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

            byte[] macBytes = nif.getHardwareAddress();

            StringBuilder buf = new StringBuilder();
            for (byte b : macBytes) {
               // Masking with 0xFF turns the signed byte into 0..255, so -1 prints as "ff" rather
               // than "ffffffff".
               buf.append(Integer.toHexString(b & 0xFF) + ":");
            }

            // Removes the trailing colon left by the loop, and is guarded so an empty address
            // leaves the builder untouched.
            if (buf.length() > 0) {
               buf.deleteCharAt(buf.length() - 1);
            }
            macAddress = buf.toString();
            Log.e("macAddress", "" + macAddress);

         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return macAddress;
   }
}
