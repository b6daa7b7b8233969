package com.fennomex.camera.lite.prefs;

import com.fennomex.camera.lite.utils.AppPreferences;

/** Flags kept in the app's settings file (the same file AppPreferences reads). */
public class SharedPrefsHelper {
    public static boolean getBoolean(String key, boolean defaultValue) {
        return AppPreferences.getInstance().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        AppPreferences.getInstance().putBoolean(key, value);
    }
}
