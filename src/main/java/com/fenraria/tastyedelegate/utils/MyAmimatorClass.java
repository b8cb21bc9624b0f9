package com.fenraria.tastyedelegate.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.fenraria.tastyedelegate.R;

/**
 * Draws the user's eye to a field that is empty or wrong.
 */
public class MyAmimatorClass {

    public static void ShakeAnimator(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
        view.requestFocus();
    }
}
