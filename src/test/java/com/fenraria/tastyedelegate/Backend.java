package com.fenraria.tastyedelegate;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenraria.tastyedelegate.notifications.FCMRegistrationService;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.viewUi.HomeActivity;
import com.fenraria.tastyedelegate.viewUi.LoginActivity;
import com.fenraria.tastyedelegate.viewUi.SplashActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Test support: the host's part of a start (services, the splash's wait, the next screen), waiting
 * for the app's calls to answer, and the restaurant's side of the backend stand-in.
 */
public final class Backend {
    static final String ORIGIN = System.getProperty("server.origin", "http://127.0.0.1:8765");
    private static final AtomicInteger PHONES = new AtomicInteger();

    static {
        // the stand-in starts beside the build: wait until it takes connections
        URI origin = URI.create(ORIGIN);
        for (long end = System.currentTimeMillis() + 30000; ; ) {
            try (Socket socket = new Socket(origin.getHost(), origin.getPort())) {
                break;
            } catch (IOException notYet) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("the backend stand-in does not answer at " + ORIGIN);
                }
                pause();
            }
        }
    }

    private Backend() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher as the system would and lets the splash's 2 s pass. */
    public static SplashActivity launch() {
        routePicasso();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent service;
        while ((service = shadowOf(app()).getNextStartedService()) != null) {
            assertNotNull(service.getComponent());
            Robolectric.buildService(FCMRegistrationService.class, service).create().startCommand(0, 1);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    /** Signs the driver in through the login screen, as a user would, and shows home. */
    public static HomeActivity home(String phone, String password) {
        new PrefrencesStorage(app()).setFirstTimeLaunch(false);
        launch();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.etEmail, phone);
        type(login, R.id.etPassword, password);
        click(login, R.string.login);
        return next(HomeActivity.class);
    }

    /** The list's row at a position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Creates and shows the screen the app started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " but " + intent.getComponent().getShortClassName() + " was started");
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Runs the main looper until the condition holds: the app's calls answer on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("the condition did not come true in time");
            }
            pause();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Every text shown under a view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Clicks the view that shows the given text, as a user would. */
    public static void click(Activity activity, int text) {
        View view = find(activity.getWindow().getDecorView(), activity.getString(text));
        assertNotNull("nothing shows " + activity.getString(text), view);
        tap(view);
    }

    /** Clicks a view; a toast shown before is forgotten, so waitForToast sees only what follows. */
    public static void tap(View view) {
        ShadowToast.reset();
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types into a field, as a user would. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Whether the field was shaken since the last look; the look forgets it. */
    public static boolean shaken(Activity activity, int id) {
        View view = activity.findViewById(id);
        boolean shaken = !shadowOf(view).getAnimations().isEmpty();
        shadowOf(view).clearAnimations();
        return shaken;
    }

    /** Waits for the toast that the app's answer shows. */
    public static void waitForToast(int text) {
        String expected = app().getString(text);
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A local phone number no other test uses. */
    public static String newPhone() {
        return String.format("5%04d%04d", (System.currentTimeMillis() / 1000) % 10000, PHONES.incrementAndGet());
    }

    /** The restaurant's side: a form call to the stand-in. */
    public static JSONObject call(String path, String... keysAndValues) throws Exception {
        return callAs(null, path, keysAndValues);
    }

    /** A form call to the stand-in with the driver's token, as the app makes it. */
    public static JSONObject callAs(String token, String path, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(ORIGIN + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(read(connection.getInputStream()));
    }

    /** A driver registered through the stand-in with a confirmed phone, accepted or still pending. */
    public static String driver(String password, boolean accepted) throws Exception {
        String phone = newPhone();
        call("/api/en/check-phone", "phone", "966" + phone);
        call("/api/en/confirm-phone", "phone", "966" + phone, "code", lastSms(phone));
        String boundary = "----driver" + phone;
        HttpURLConnection connection = (HttpURLConnection) new URL(ORIGIN + "/api/en/register-driver").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        StringBuilder body = new StringBuilder();
        String[] fields = {"phone", "966" + phone, "username", "Sami", "full_name", "Driver", "password", password,
                "password_confirmation", password, "car_num", "ABC 123", "car_model", "Camry", "restaurant_id", "1"};
        for (int i = 0; i < fields.length; i += 2) {
            body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(fields[i])
                    .append("\"\r\n\r\n").append(fields[i + 1]).append("\r\n");
        }
        body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"car_photo\"; filename=\"car.png\"\r\n")
                .append("Content-Type: image/png\r\n\r\nPNG\r\n--").append(boundary).append("--\r\n");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JSONObject answer = new JSONObject(read(connection.getInputStream()));
        if (answer.getInt("code") != 200) {
            fail("registration refused: " + answer);
        }
        if (accepted) {
            call("/stub/accept-driver", "phone", phone);
        }
        return phone;
    }

    /** The last SMS code the backend stand-in sent to a number. */
    public static String lastSms(String phone) throws Exception {
        return call("/stub/last-sms", "number", phone).getString("message");
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    /** Images load from the stand-in too, never from the host the app names. */
    private static void routePicasso() {
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(app()).downloader(new UrlConnectionDownloader(app()) {
                @Override
                protected HttpURLConnection openConnection(Uri uri) throws IOException {
                    return super.openConnection(Uri.parse(ORIGIN + uri.getPath()));
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
            // one Picasso serves every test of this run
        }
    }
}
