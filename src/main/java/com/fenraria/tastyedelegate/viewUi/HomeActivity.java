/*
 * Inflates the home layout with data binding and hands it a HomeViewModel. This activity adds no
 * listeners of its own; whatever the layout does comes from its bindings.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.ActivityHomeBinding;
import com.fenraria.tastyedelegate.viewModel.HomeViewModel;

/**
 * The signed-in driver's start screen: each entry opens its screen.
 */
public class HomeActivity extends AppCompatActivity {
    ActivityHomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // ViewModelProviders returns the same instance after a rotation instead of creating a new
        // one.
        binding.setHome(ViewModelProviders.of(this).get(HomeViewModel.class));
    }
}
