package com.fennomex.camera.lite.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small flags and counters of the app kept in the "app_flags" preferences, among them whether
 * the user told the rating dialog they dislike the app.
 */
public class DislikeTracker {
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("app_flags", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void setInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        setBoolean(context, key, value);
    }

    public static void markDisliked(Context context) {
        setBoolean(context, "rate_disliked", true);
    }
}
