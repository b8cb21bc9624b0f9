/*
 * Navigation hub for the home screen. Each click handler, bound from layout, starts one activity
 * from the clicked view's context with no extras or flags. Every target therefore opens on top of
 * the current task.
 */
package com.fenraria.tastyedelegate.viewModel;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.fenraria.tastyedelegate.viewUi.FinishedOrders;
import com.fenraria.tastyedelegate.viewUi.InformationActivity;
import com.fenraria.tastyedelegate.viewUi.NewOrders;
import com.fenraria.tastyedelegate.viewUi.NotificationsActivity;
import com.fenraria.tastyedelegate.viewUi.ProfileActivity;
import com.fenraria.tastyedelegate.viewUi.SettingActivity;

public class HomeViewModel extends ViewModel {

    /**
     * Starting from the view's context requires that context to be an activity; otherwise the
     * platform demands FLAG_ACTIVITY_NEW_TASK.
     */
    public void ProfileClickListener(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), ProfileActivity.class));

    }

    public void newORderClickListener(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), NewOrders.class));
    }

    public void finishORderClickListener(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), FinishedOrders.class));
    }

    public void settingClickListener(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), SettingActivity.class));
    }

    public void NotificationClickListener(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), NotificationsActivity.class));
    }

    public void informationClickListener(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), InformationActivity.class));
    }
}
