/*
 * This full-screen splash starts the FCM registration service and, after a two-second delay,
 * applies the stored language to the app resources. It then routes to the introduction, home or
 * login screen based on two preference flags. The pending runnable is removed in onDestroy so a
 * closed splash does not navigate.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.notifications.FCMRegistrationService;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {
   Runnable run;
   /**
    * Created during field initialization on the main thread, so the delayed runnable runs on the
    * main looper and may touch the UI.
    */
   Handler handler = new Handler();
   private PrefrencesStorage storage;
   private Locale locale;
   private Configuration config;

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      setContentView(R.layout.activity_main);
      startService(new Intent(this, FCMRegistrationService.class));
      startNewActivity();
   }


   private void startNewActivity() {
      run = new Runnable() {
         @Override
         public void run() {
            storage = new PrefrencesStorage(SplashActivity.this);
            String language = storage.getKey("language");

            // Arabic is applied first as the default, so a stored value other than "ar" or "en"
            // leaves the app in Arabic, and "en" then overrides it.
            locale = new Locale("ar");
            Locale.setDefault(locale);
            config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            if (language.equals("ar")) {
               locale = new Locale("ar");
               Locale.setDefault(locale);
               config = new Configuration();
               config.locale = locale;
               getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            } else if (language.equals("en")) {
               locale = new Locale("en");
               Locale.setDefault(locale);
               config = new Configuration();
               config.locale = locale;
               getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }
            // First launch goes to the introduction. Otherwise a true isFirstTimeLogin opens home
            // and a false one opens login. Each branch finishes the splash so it is not kept on
            // the back stack.
            if (storage.isFirstTimeLaunch()) {
               //first time run app
               startActivity(new Intent(SplashActivity.this, IntroductionActivity.class));
               finish();
            } else {
               // check if  first time user login
               if (storage.isFirstTimeLogin()) {
                  // user login
                  startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                  finish();
               } else {
                  // user Logout
                  startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                  finish();
               }
            }

            // Applied after the start and finish calls so the slide animation covers the switch
            // from splash to the chosen screen.
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_left);
         }
      };
      handler.postDelayed(run, 2000);
   }

   @Override
   protected void onDestroy() {
      // Cancels the pending navigation if the splash is destroyed within the two seconds, which
      // would otherwise start the next screen from a dead activity.
      handler.removeCallbacks(run);
      super.onDestroy();
   }
}
