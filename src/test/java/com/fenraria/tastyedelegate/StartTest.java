/*
 * Checks where a launch lands, using Backend.next to expect each screen. On a fresh start the
 * introduction comes first, its start button leads to login, and a second launch goes straight to
 * login. With first-launch cleared and first-login set in PrefrencesStorage, launch goes to home.
 */
package com.fenraria.tastyedelegate;

import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.viewUi.HomeActivity;
import com.fenraria.tastyedelegate.viewUi.IntroductionActivity;
import com.fenraria.tastyedelegate.viewUi.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchShowsTheIntroductionOnceThenLogin() {
        Backend.launch();
        Backend.next(IntroductionActivity.class).findViewById(R.id.btnStart).performClick();
        Backend.next(LoginActivity.class);

        Backend.launch();
        Backend.next(LoginActivity.class);
    }

    @Test
    public void signedInDriverStartsAtHome() {
        PrefrencesStorage storage = new PrefrencesStorage(Backend.app());
        storage.setFirstTimeLaunch(false);
        storage.setFirstTimeLogin(true);

        Backend.launch();
        Backend.next(HomeActivity.class);
    }
}
