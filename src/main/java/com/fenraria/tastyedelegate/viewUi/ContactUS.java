/*
 * Contact form screen. It binds the name, email and message inputs, obtains a ContactUsViewModel
 * and reacts to the integer codes that model emits. setObserver has to run before the model is set
 * on the binding, because that is where the model is created.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.ActivityContactUsBinding;
import com.fenraria.tastyedelegate.utils.MyAmimatorClass;
import com.fenraria.tastyedelegate.viewModel.ContactUsViewModel;

public class ContactUS extends AppCompatActivity {
    EditText etName, etEmail, etMessage;
    ImageView ivBack;
    ActivityContactUsBinding binding;
    private ContactUsViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        bind();
        setObserver();
        binding.setContactUs(model);
    }

    private void bind() {
        etName = binding.etName;
        etEmail = binding.etEmail;
        etMessage = binding.etMessage;
        ivBack = binding.ivBack;
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    private void setObserver() {
        model = ViewModelProviders.of(this).get(ContactUsViewModel.class);
        // Codes 0, 1 and 3 shake the name, email and message fields, 2 reports a badly formatted
        // email, and 5 closes the screen as if back were pressed; other codes are ignored.
        final Observer<Integer> viewIdObserver = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer viewId) {
                if (viewId == 0) {
                    MyAmimatorClass.ShakeAnimator(ContactUS.this, etName);
                } else if (viewId == 1) {
                    MyAmimatorClass.ShakeAnimator(ContactUS.this, etEmail);
                } else if (viewId == 2) {
                    Toast.makeText(ContactUS.this, getString(R.string.errorEmailFormate), Toast.LENGTH_SHORT).show();

                } else if (viewId == 3) {
                    MyAmimatorClass.ShakeAnimator(ContactUS.this, etMessage);
                }else if (viewId == 5) {
                            onBackPressed();
                }
            }
        };
        // Codes come through isAuthorized() with this activity as owner, so they arrive only while
        // the screen is started.
        model.isAuthorized().observe(this, viewIdObserver);
    }
}
