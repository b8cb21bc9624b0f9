package com.fenraria.tastyedelegate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start example (not part of the test suite): launches the app as a user would on a
 * new device, against the backend stand-in, and prints the screen it lands on with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.launch();
        Intent intent = shadowOf(Backend.app()).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("Screen: " + screen.getSimpleName());
        for (String text : Backend.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
