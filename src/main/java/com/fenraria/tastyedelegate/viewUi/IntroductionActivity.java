/*
 * Shows the introduction layout. Its start button records in PrefrencesStorage that the first
 * launch is over, opens LoginActivity and finishes itself so back does not return here.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;

/**
 * Shown on the first launch only; starting goes on to login.
 */
public class IntroductionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before leaving, so any later check of isFirstTimeLaunch sees false.
                new PrefrencesStorage(IntroductionActivity.this).setFirstTimeLaunch(false);
                startActivity(new Intent(IntroductionActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}
