/*
 * This screen displays the rules and policies page. A PagesViewModel is created with the
 * "rules_policies" key and the empty-state view and bound to the layout through its abouApp
 * variable. The back icon simply calls onBackPressed.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.ActivityTermsAndConditionBinding;
import com.fenraria.tastyedelegate.viewModel.PagesViewModel;

public class TermsAndConditionActivity extends AppCompatActivity {
   ActivityTermsAndConditionBinding binding;
   View noData;
   private ImageView ivBack;

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = DataBindingUtil.setContentView(TermsAndConditionActivity.this, R.layout.activity_terms_and_condition);
      ivBack = binding.ivBack;
      noData = binding.noData;
      // The page key and the noData view are handed to the view model here; this activity does no
      // loading itself.
      binding.setAbouApp(new PagesViewModel(this, "rules_policies", noData));
      ivBack.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            onBackPressed();
         }
      });
   }
}
