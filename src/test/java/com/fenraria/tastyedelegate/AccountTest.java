package com.fenraria.tastyedelegate;

import static com.fenraria.tastyedelegate.Backend.call;
import static com.fenraria.tastyedelegate.Backend.click;
import static com.fenraria.tastyedelegate.Backend.lastSms;
import static com.fenraria.tastyedelegate.Backend.next;
import static com.fenraria.tastyedelegate.Backend.shaken;
import static com.fenraria.tastyedelegate.Backend.tap;
import static com.fenraria.tastyedelegate.Backend.texts;
import static com.fenraria.tastyedelegate.Backend.type;
import static com.fenraria.tastyedelegate.Backend.waitFor;
import static com.fenraria.tastyedelegate.Backend.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.viewUi.AboutApplication;
import com.fenraria.tastyedelegate.viewUi.ContactUS;
import com.fenraria.tastyedelegate.viewUi.HomeActivity;
import com.fenraria.tastyedelegate.viewUi.InformationActivity;
import com.fenraria.tastyedelegate.viewUi.LanguageActivity;
import com.fenraria.tastyedelegate.viewUi.LoginActivity;
import com.fenraria.tastyedelegate.viewUi.ProfileActivity;
import com.fenraria.tastyedelegate.viewUi.RegisterationCode;
import com.fenraria.tastyedelegate.viewUi.SettingActivity;
import com.fenraria.tastyedelegate.viewUi.SplashActivity;
import com.fenraria.tastyedelegate.viewUi.TermsAndConditionActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Turns call's checked exceptions into an AssertionError so this lookup can run inside a
     * waitFor lambda, since a BooleanSupplier cannot throw checked exceptions.
     */
    private static JSONObject driver(String phone) {
        try {
            return call("/stub/driver", "phone", phone);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Signs in with "secret1", so callers must have created the driver with that password.
     */
    private static ProfileActivity profile(String phone) {
        HomeActivity home = Backend.home(phone, "secret1");
        tap(home.findViewById(R.id.liProfile));
        return next(ProfileActivity.class);
    }

    @Test
    public void profileLoadsAndSavesTheEditedNames() throws Exception {
        String phone = Backend.driver("secret1", true);
        String order = call("/stub/assign-order", "phone", phone, "payment_type", "cash", "total_price", "25")
                .getJSONObject("data").getString("delivery_id");
        HomeActivity home = Backend.home(phone, "secret1");
        // The status change uses the token the login stored, sent the way the app sends it. The
        // profile is then expected to show this order's 25 as both the balance and the total.
        Backend.callAs(new PrefrencesStorage(Backend.app()).getToken(), "/api/en/change-order-status",
                "delivery_id", order, "status", "6");
        tap(home.findViewById(R.id.liProfile));
        ProfileActivity profile = next(ProfileActivity.class);
        String currency = profile.getString(R.string.currency);
        // The balance loads asynchronously, so it is polled. The total comes with it and is read
        // once.
        waitFor(() -> text(profile, R.id.balance).equals("25 " + currency));
        assertEquals("25 " + currency, text(profile, R.id.tvTotalOrderPrice));
        // These values come from the fields Backend.driver registers: username "Sami", full_name
        // "Driver", car_model "Camry" and car_num "ABC 123".
        assertEquals("Sami", text(profile, R.id.etName));
        assertEquals("Driver", text(profile, R.id.etLastName));
        assertEquals(phone, text(profile, R.id.etPhone));
        assertEquals("Camry", text(profile, R.id.carModel));
        assertEquals("ABC 123", text(profile, R.id.carPlateNumber));

        // After Edit, each required field in turn is emptied, the save is refused with a shake,
        // and the field is refilled before the next check.
        tap(profile.findViewById(R.id.tvEdit));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tvSave).getVisibility());
        type(profile, R.id.etName, "");
        tap(profile.findViewById(R.id.tvSave));
        // shaken clears the field's animations, so each assertion sees only the latest save.
        assertTrue(shaken(profile, R.id.etName));
        type(profile, R.id.etName, "Khalid");
        type(profile, R.id.etLastName, "");
        tap(profile.findViewById(R.id.tvSave));
        assertTrue(shaken(profile, R.id.etLastName));
        type(profile, R.id.etLastName, "Nasser");
        type(profile, R.id.etPhone, "");
        tap(profile.findViewById(R.id.tvSave));
        assertTrue(shaken(profile, R.id.etPhone));
        type(profile, R.id.etPhone, phone);
        tap(profile.findViewById(R.id.tvSave));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tvEdit).getVisibility());
        waitFor(() -> "Khalid".equals(driver(phone).optJSONObject("data").optString("first_name")));
        assertEquals("Nasser", driver(phone).getJSONObject("data").getString("last_name"));
    }

    @Test
    public void changedPhoneIsSavedOnlyWithTheSmsCode() throws Exception {
        String phone = Backend.driver("secret1", true);
        String newPhone = Backend.newPhone();
        ProfileActivity profile = profile(phone);
        tap(profile.findViewById(R.id.tvEdit));
        type(profile, R.id.etPhone, newPhone);
        tap(profile.findViewById(R.id.tvSave));

        RegisterationCode codeScreen = next(RegisterationCode.class);
        click(codeScreen, R.string.confirm);
        assertTrue(shaken(codeScreen, R.id.etCode));
        type(codeScreen, R.id.etCode, "1");
        click(codeScreen, R.string.confirm);
        waitForToast(R.string.errorCode);
        type(codeScreen, R.id.etCode, lastSms(newPhone));
        click(codeScreen, R.string.confirm);

        next(HomeActivity.class);
        assertEquals(200, driver(newPhone).getInt("code"));
        assertEquals(404, driver(phone).getInt("code"));
        assertEquals(newPhone, new PrefrencesStorage(Backend.app()).getKey("phone"));
    }

    @Test
    public void passwordDialogChecksItsFieldsAndTheCurrentPassword() throws Exception {
        String phone = Backend.driver("secret1", true);
        ProfileActivity profile = profile(phone);
        // fields and values pair by index. Each loop pass taps Save while field i is still empty,
        // expects that field to shake, and then fills it.
        int[] fields = {R.id.etOldPass, R.id.newPass, R.id.etConfirmNewPass};
        String[] values = {"wrong", "secret2", "other"};
        tap(profile.findViewById(R.id.liPassword));
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < fields.length; i++) {
            View field = dialog.findViewById(fields[i]);
            tap(dialog.findViewById(R.id.btnSave));
            // The dialog's views do not belong to an Activity, so the animations are read directly
            // instead of through shaken.
            assertFalse(shadowOf(field).getAnimations().isEmpty());
            ((TextView) field).setText(values[i]);
        }
        // With every field filled but the confirmation "other" differing from "secret2", the
        // mismatch toast comes first. Once they match, the wrong old password gets its own toast
        // and the dialog closes.
        tap(dialog.findViewById(R.id.btnSave));
        waitForToast(R.string.passwordNotMatch);
        ((TextView) dialog.findViewById(R.id.etConfirmNewPass)).setText("secret2");
        tap(dialog.findViewById(R.id.btnSave));
        waitForToast(R.string.errorOldPass);
        assertFalse(dialog.isShowing());

        // A new dialog filled with the current password and a matching new one succeeds. Login
        // with "secret2" then answers 200, using the same phone prefix Backend.driver registers
        // with.
        tap(profile.findViewById(R.id.liPassword));
        Dialog again = ShadowDialog.getLatestDialog();
        String[] right = {"secret1", "secret2", "secret2"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) again.findViewById(fields[i])).setText(right[i]);
        }
        tap(again.findViewById(R.id.btnSave));
        waitForToast(R.string.passwordResetSuccessfully);
        assertEquals(200, call("/api/en/login", "phone", "966" + phone, "password", "secret2").getInt("code"));
    }

    @Test
    public void settingsSwitchNotificationsAndLogOut() throws Exception {
        String phone = Backend.driver("secret1", true);
        HomeActivity home = Backend.home(phone, "secret1");
        // The language is stored before logout so the later assertion shows that logout keeps it.
        new PrefrencesStorage(Backend.app()).storeKey("language", "ar");
        tap(home.findViewById(R.id.liSetting));
        SettingActivity settings = next(SettingActivity.class);
        assertEquals(settings.getString(R.string.logout), text(settings, R.id.tvLogout));
        Switch notifications = settings.findViewById(R.id.swNotification);
        notifications.setChecked(false);
        waitFor(() -> "0".equals(driver(phone).optJSONObject("data").optString("is_open")));
        notifications.setChecked(true);
        waitFor(() -> "1".equals(driver(phone).optJSONObject("data").optString("is_open")));

        tap(settings.findViewById(R.id.liLang));
        // next consumes the started LanguageActivity, so the following next sees the LoginActivity
        // that logout starts.
        next(LanguageActivity.class);
        tap(settings.findViewById(R.id.liLogout));
        next(LoginActivity.class);
        PrefrencesStorage storage = new PrefrencesStorage(Backend.app());
        // After logout the token is empty and the phone reads "null", while the language stays
        // "ar".
        assertFalse(storage.isFirstTimeLogin());
        assertEquals("", storage.getToken());
        assertEquals("null", storage.getKey("phone"));
        assertEquals("ar", storage.getKey("language"));

        // A settings screen built without signing in offers login in the same row, and tapping it
        // also opens LoginActivity.
        SettingActivity signedOut = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(signedOut.getString(R.string.login), text(signedOut, R.id.tvLogout));
        tap(signedOut.findViewById(R.id.liLogout));
        next(LoginActivity.class);
    }

    @Test
    public void chosenLanguageIsAppliedToTheScreensAndTheCalls() throws Exception {
        String arabic = call("/api/ar/get-page/about").getString("data");
        String english = call("/api/en/get-page/about").getString("data");
        HomeActivity home = Backend.home(Backend.driver("secret1", true), "secret1");
        // With no language stored, the app runs in "ar" and the about page shows the "ar" text.
        assertEquals("ar", Locale.getDefault().getLanguage());
        tap(home.findViewById(R.id.liInformation));
        tap(next(InformationActivity.class).findViewById(R.id.liAbout));
        AboutApplication about = next(AboutApplication.class);
        waitFor(() -> texts(about.getWindow().getDecorView()).contains(arabic));

        tap(home.findViewById(R.id.liSetting));
        tap(next(SettingActivity.class).findViewById(R.id.liLang));
        // Choosing English restarts through SplashActivity. Idling 2 s lets the splash's wait pass
        // before home is started.
        tap(next(LanguageActivity.class).findViewById(R.id.tvEnglish));
        next(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeActivity homeInEnglish = next(HomeActivity.class);
        assertEquals("en", new PrefrencesStorage(Backend.app()).getKey("language"));
        assertEquals("en", Locale.getDefault().getLanguage());
        tap(homeInEnglish.findViewById(R.id.liInformation));
        tap(next(InformationActivity.class).findViewById(R.id.liAbout));
        AboutApplication aboutInEnglish = next(AboutApplication.class);
        waitFor(() -> texts(aboutInEnglish.getWindow().getDecorView()).contains(english));
    }

    @Test
    public void informationOpensTermsAndTheContactForm() throws Exception {
        HomeActivity home = Backend.home(Backend.driver("secret1", true), "secret1");
        tap(home.findViewById(R.id.liInformation));
        InformationActivity information = next(InformationActivity.class);

        // With an empty "ar" terms text the screen shows no-data. After the text is set, a new
        // terms screen shows it and hides no-data.
        call("/stub/page", "type", "rules_policies", "lang", "ar", "text", "");
        tap(information.findViewById(R.id.liTerms));
        TermsAndConditionActivity empty = next(TermsAndConditionActivity.class);
        waitFor(() -> empty.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        call("/stub/page", "type", "rules_policies", "lang", "ar", "text", "الشروط");
        tap(information.findViewById(R.id.liTerms));
        TermsAndConditionActivity terms = next(TermsAndConditionActivity.class);
        waitFor(() -> texts(terms.getWindow().getDecorView()).contains("الشروط"));
        assertEquals(View.GONE, terms.findViewById(R.id.noData).getVisibility());

        tap(information.findViewById(R.id.liContact));
        ContactUS contact = next(ContactUS.class);
        // The contact form checks name, email and message in order. A malformed email gets a toast
        // before the message is checked, and a complete form is sent, toasted and finished.
        click(contact, R.string.send);
        assertTrue(shaken(contact, R.id.etName));
        type(contact, R.id.etName, "Mona");
        click(contact, R.string.send);
        assertTrue(shaken(contact, R.id.etEmail));
        type(contact, R.id.etEmail, "mona-at-mail");
        click(contact, R.string.send);
        waitForToast(R.string.errorEmailFormate);
        type(contact, R.id.etEmail, "mona@mail.com");
        click(contact, R.string.send);
        assertTrue(shaken(contact, R.id.etMessage));
        type(contact, R.id.etMessage, "Where is my balance?");
        click(contact, R.string.send);
        waitForToast(R.string.messageSent);
        waitFor(contact::isFinishing);
    }
}
