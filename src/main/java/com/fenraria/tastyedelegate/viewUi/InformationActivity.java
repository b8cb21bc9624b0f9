/*
 * Wires four rows of the information layout. The back arrow leaves through onBackPressed, and the
 * about, terms and contact rows each start their own activity without finishing this one.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.ActivityInformationBinding;

/**
 * Opens the about page, the terms and the contact form.
 */
public class InformationActivity extends AppCompatActivity {
    ActivityInformationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_information);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Acts like the system back key: this screen finishes and the previous one shows.
                onBackPressed();
            }
        });
        binding.liAbout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // This screen stays on the back stack under the opened page, so back from about,
                // terms or contact returns here.
                startActivity(new Intent(InformationActivity.this, AboutApplication.class));
            }
        });
        binding.liTerms.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(InformationActivity.this, TermsAndConditionActivity.class));
            }
        });
        binding.liContact.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(InformationActivity.this, ContactUS.class));
            }
        });
    }
}
