/*
 * Wraps one title-less, non-cancelable Dialog that holds a ProgressBar. Both show and cancel check
 * isShowing first, so repeated calls in a row have no further effect.
 */
package com.fenraria.tastyedelegate.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner over the screen while a call to the backend runs.
 */
public class ProgressLoading {
    private final Dialog dialog;

    public ProgressLoading(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        // The back key and taps outside cannot close it; only cancelLoading does.
        dialog.setCancelable(false);
    }

    public void showLoading() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void cancelLoading() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
