package com.fenraria.tastyedelegate.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in driver, their token and the app's own settings, kept on the device.
 */
public class PrefrencesStorage {
    private static final String PREF_NAME = "tastyDelegate";
    private static final String KEY_ID = "id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_FIRST_LAUNCH = "isFirstTimeLaunch";
    private static final String KEY_LOGGED_IN = "isFirstTimeLogin";
    private static final String KEY_LANGUAGE = "language";
    private final SharedPreferences preferences;

    public PrefrencesStorage(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void storeKey(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The stored text, or the text "null" when nothing is stored under the key.
     */
    public String getKey(String key) {
        return preferences.getString(key, "null");
    }

    public void storeId(int id) {
        preferences.edit().putInt(KEY_ID, id).apply();
    }

    public void storeToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getToken() {
        return preferences.getString(KEY_TOKEN, "");
    }

    public boolean isFirstTimeLaunch() {
        return preferences.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        preferences.edit().putBoolean(KEY_FIRST_LAUNCH, isFirstTime).apply();
    }

    /**
     * True while a driver is signed in.
     */
    public boolean isFirstTimeLogin() {
        return preferences.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setFirstTimeLogin(boolean isLoggedIn) {
        preferences.edit().putBoolean(KEY_LOGGED_IN, isLoggedIn).apply();
    }

    /**
     * Forgets the driver; the chosen language and the introduction already seen stay.
     */
    public void clearSharedPref() {
        String language = getKey(KEY_LANGUAGE);
        boolean firstLaunch = isFirstTimeLaunch();
        preferences.edit().clear()
                .putString(KEY_LANGUAGE, language)
                .putBoolean(KEY_FIRST_LAUNCH, firstLaunch)
                .apply();
    }
}
