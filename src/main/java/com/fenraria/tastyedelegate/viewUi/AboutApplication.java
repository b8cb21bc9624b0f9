/*
 * Shows the about screen. It inflates the layout with data binding, sends the back arrow to the
 * normal back action, and gives the layout a PagesViewModel built from this activity, the page key
 * "about" and the layout's noData view.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.ActivityAboutApplicationBinding;
import com.fenraria.tastyedelegate.viewModel.PagesViewModel;

public class AboutApplication extends AppCompatActivity {

    ImageView ivBack;
    View noData;
    ActivityAboutApplicationBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_application);
        noData = binding.noData;
        ivBack = binding.ivBack;
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The model is built only after noData has been read from the binding, because the model
        // takes that view when it is constructed.
        binding.setAbouApp(new PagesViewModel(this, "about"
                , noData));

    }
}
