package com.fenraria.tastyedelegate;

import static com.fenraria.tastyedelegate.Backend.call;
import static com.fenraria.tastyedelegate.Backend.click;
import static com.fenraria.tastyedelegate.Backend.lastSms;
import static com.fenraria.tastyedelegate.Backend.next;
import static com.fenraria.tastyedelegate.Backend.shaken;
import static com.fenraria.tastyedelegate.Backend.tap;
import static com.fenraria.tastyedelegate.Backend.type;
import static com.fenraria.tastyedelegate.Backend.waitFor;
import static com.fenraria.tastyedelegate.Backend.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;

import com.fenraria.tastyedelegate.notifications.FCMRegistrationService;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.viewUi.CompleteRegisteration;
import com.fenraria.tastyedelegate.viewUi.ForgetPasswordActivity;
import com.fenraria.tastyedelegate.viewUi.ForgetPasswordCode;
import com.fenraria.tastyedelegate.viewUi.HomeActivity;
import com.fenraria.tastyedelegate.viewUi.LoginActivity;
import com.fenraria.tastyedelegate.viewUi.NewPasswordActivity;
import com.fenraria.tastyedelegate.viewUi.RegisterationActivity;
import com.fenraria.tastyedelegate.viewUi.RegisterationCode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** What the gallery answers for a picked image: one row whose DATA column holds the path. */
    private static BaseCursor gallery(String path) {
        // This cursor has one row, and every column index is 0. getString ignores the column it is
        // given, so whatever column is asked for yields path, including null when the test wants a
        // pick without a file.
        return new BaseCursor() {
            public int getCount() {
                return 1;
            }

            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            public boolean moveToFirst() {
                return true;
            }

            public String getString(int column) {
                return path;
            }

            public void close() {
            }
        };
    }

    /**
     * First launch is marked done before starting so that the splash leads to LoginActivity. next
     * fails if any other screen is started.
     */
    private static LoginActivity loginScreen() {
        new PrefrencesStorage(Backend.app()).setFirstTimeLaunch(false);
        Backend.launch();
        return next(LoginActivity.class);
    }

    @Test
    public void acceptedDriverSignsInWithThePushTokenAndLandsOnHome() throws Exception {
        String phone = Backend.driver("secret1", true);
        LoginActivity login = loginScreen();
        type(login, R.id.etEmail, phone);
        type(login, R.id.etPassword, "secret1");
        click(login, R.string.login);

        next(HomeActivity.class);
        PrefrencesStorage storage = new PrefrencesStorage(Backend.app());
        JSONObject driver = call("/stub/driver", "phone", phone).getJSONObject("data");
        assertTrue(storage.isFirstTimeLogin());
        assertEquals(driver.getString("api_token"), storage.getToken());
        assertEquals(phone, storage.getKey("phone"));
        assertEquals("Camry", storage.getKey("carModel"));
        assertNotNull(FCMRegistrationService.token);
        assertEquals(FCMRegistrationService.token, driver.getString("firebase_token"));
    }

    @Test
    public void loginShakesEmptyFieldsAndTellsPendingFromWrongPassword() throws Exception {
        // The driver is left pending. Empty fields shake in order. The right password gets the
        // not-accepted toast and a wrong one gets the login error.
        String phone = Backend.driver("secret1", false);
        LoginActivity login = loginScreen();
        click(login, R.string.login);
        assertTrue(shaken(login, R.id.etEmail));
        type(login, R.id.etEmail, phone);
        click(login, R.string.login);
        assertTrue(shaken(login, R.id.etPassword));

        type(login, R.id.etPassword, "secret1");
        click(login, R.string.login);
        waitForToast(R.string.resturantStillNotAccept);

        type(login, R.id.etPassword, "wrong");
        click(login, R.string.login);
        waitForToast(R.string.errorLogin);
        // waitForToast leaves started activities queued, so any screen opened by these attempts
        // would still show up here.
        assertNull(shadowOf(Backend.app()).getNextStartedActivity());
    }

    @Test
    public void newDriverRegistersThroughThePhoneCodeAndTheForm() throws Exception {
        // An already registered number is needed to trigger the registered-before toast.
        String taken = Backend.driver("secret1", true);
        String phone = Backend.newPhone();
        LoginActivity login = loginScreen();
        login.findViewById(R.id.tvRegister).performClick();

        RegisterationActivity phoneScreen = next(RegisterationActivity.class);
        click(phoneScreen, R.string.next);
        assertTrue(shaken(phoneScreen, R.id.etPhone));
        type(phoneScreen, R.id.etPhone, taken);
        click(phoneScreen, R.string.next);
        waitForToast(R.string.sorryPhoneRegisteredBefore);
        type(phoneScreen, R.id.etPhone, phone);
        click(phoneScreen, R.string.next);

        RegisterationCode codeScreen = next(RegisterationCode.class);
        type(codeScreen, R.id.etCode, "1");
        click(codeScreen, R.string.confirm);
        waitForToast(R.string.errorCode);
        String sent = lastSms(phone);
        tap(codeScreen.findViewById(R.id.liResend));
        waitForToast(R.string.codeSent);
        assertTrue(!sent.equals(lastSms(phone)));
        type(codeScreen, R.id.etCode, lastSms(phone));
        click(codeScreen, R.string.confirm);

        CompleteRegisteration form = next(CompleteRegisteration.class);
        Spinner restaurants = form.findViewById(R.id.spResturants);
        // The restaurant list loads asynchronously and is expected to hold 3 entries. Position 1
        // is checked below as restaurant_id 2.
        waitFor(() -> restaurants.getAdapter() != null && restaurants.getAdapter().getCount() == 3);
        restaurants.setSelection(1);
        int[] fields = {R.id.etFirstName, R.id.lastName, R.id.etPassword, R.id.etConfirmPassword, R.id.etCarPlaneNum, R.id.etCarModel};
        String[] values = {"Omar", "Saleh", "pass1", "pass2", "XYZ 987", "Corolla"};
        // Each pass taps Register with field i still empty and waits for it to shake before
        // filling it. field is copied because the lambda cannot capture the changing i.
        for (int i = 0; i < fields.length; i++) {
            click(form, R.string.register);
            int field = fields[i];
            waitFor(() -> shaken(form, field));
            type(form, fields[i], values[i]);
        }
        // "pass1" against "pass2" gives the mismatch toast. Once they match, the missing image
        // gets its own toast.
        click(form, R.string.register);
        waitForToast(R.string.passwordNotMatch);
        type(form, R.id.etConfirmPassword, "pass1");
        click(form, R.string.register);
        waitForToast(R.string.youMustChooseImage);

        // A pick whose cursor yields no path still counts as no image.
        Uri withoutPath = Uri.parse("content://gallery/images/8");
        shadowOf(form.getContentResolver()).setCursor(withoutPath, gallery(null));
        tap(form.findViewById(R.id.ivImage));
        shadowOf(form).receiveResult(shadowOf(Backend.app()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(withoutPath));
        waitForToast(R.string.youMustChooseImage);

        // A real file from the app's resources is given as the photo, so the form has a file at
        // that path to send.
        String photo = new File("src/main/res/drawable/ic_accept.png").getAbsolutePath();
        Uri picked = Uri.parse("content://gallery/images/7");
        shadowOf(form.getContentResolver()).setCursor(picked, gallery(photo));
        form.findViewById(R.id.ivImage).performClick();
        Intent pick = shadowOf(Backend.app()).getNextStartedActivity();
        // Tapping the image starts a chooser, and receiveResult hands the form the picked URI as
        // that chooser's result.
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        click(form, R.string.register);

        next(LoginActivity.class);
        assertEquals("Saleh", new PrefrencesStorage(Backend.app()).getKey("fullName"));
        JSONObject driver = call("/stub/driver", "phone", phone).getJSONObject("data");
        assertTrue(driver.getBoolean("pending"));
        assertEquals("Omar", driver.getString("first_name"));
        assertEquals(2, driver.getInt("restaurant_id"));
        assertEquals(FCMRegistrationService.token, driver.getString("firebase_token"));
        assertEquals(401, call("/api/en/login", "phone", "966" + phone, "password", "pass1").getInt("code"));
    }

    @Test
    public void forgottenPasswordIsResetThroughTheSmsCode() throws Exception {
        // The driver is created with "oldpass" so that the end of the test can show the old
        // password is refused.
        String phone = Backend.driver("oldpass", true);
        LoginActivity login = loginScreen();
        login.findViewById(R.id.tvForgetPassword).performClick();

        ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
        click(forget, R.string.send);
        assertTrue(shaken(forget, R.id.etPhone));
        type(forget, R.id.etPhone, phone);
        click(forget, R.string.send);

        ForgetPasswordCode codeScreen = next(ForgetPasswordCode.class);
        // The code screen shows the sent toast as it opens. Resending makes the first code stale,
        // so typing it gives the code error.
        waitForToast(R.string.codeSent);
        String first = lastSms(phone);
        tap(codeScreen.findViewById(R.id.liSendCodeAgain));
        waitForToast(R.string.codeSent);
        assertTrue(!first.equals(lastSms(phone)));
        type(codeScreen, R.id.etCode, first);
        click(codeScreen, R.string.confirm);
        waitForToast(R.string.errorCode);
        type(codeScreen, R.id.etCode, lastSms(phone));
        click(codeScreen, R.string.confirm);

        NewPasswordActivity newPassword = next(NewPasswordActivity.class);
        // The new-password screen shakes an empty new password, then an empty confirmation, and
        // toasts a mismatch before saving.
        click(newPassword, R.string.save);
        assertTrue(shaken(newPassword, R.id.etNewPassword));
        type(newPassword, R.id.etNewPassword, "newpass");
        click(newPassword, R.string.save);
        assertTrue(shaken(newPassword, R.id.etConfirmNewPassword));
        type(newPassword, R.id.etConfirmNewPassword, "other");
        click(newPassword, R.string.save);
        waitForToast(R.string.passwordNotMatch);
        type(newPassword, R.id.etConfirmNewPassword, "newpass");
        click(newPassword, R.string.save);

        next(LoginActivity.class);
        assertEquals(200, call("/api/en/login", "phone", "966" + phone, "password", "newpass").getInt("code"));
        assertEquals(400, call("/api/en/login", "phone", "966" + phone, "password", "oldpass").getInt("code"));
    }
}
