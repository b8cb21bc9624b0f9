/*
 * Offers Arabic and English; either choice saves "ar" or "en" under the "language" key and
 * restarts the app at SplashActivity. The back arrow leaves without saving anything.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;

/**
 * Stores the chosen language and starts the app again from the splash, which applies it.
 */
public class LanguageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.tvArabic).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                changeLanguage("ar");
            }
        });
        findViewById(R.id.tvEnglish).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                changeLanguage("en");
            }
        });
    }

    private void changeLanguage(String language) {
        // Stored as plain text; ForgetPasswordCode and NewOrders map "ar", or no value, to Arabic
        // and every other value to English.
        new PrefrencesStorage(this).storeKey("language", language);
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, this one included,
        // so no screen in the old language stays on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
