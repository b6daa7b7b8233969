/*
 * Reads and writes ad counters and timestamps in the private "ad_prefs" SharedPreferences file.
 * Each count is paired with a day stamp that getInt checks against today's date. Times saved by
 * saveTime carry no day stamp and are never reset.
 */
package com.fennomex.camera.lite.ad.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stored ad counters and times. Show counts are per day: a count saved on an earlier day reads
 * as 0.
 */
public class AdPreferences {
    public static final String COUNT_KEY_SUFFIX = "_show_count";
    public static final String TIME_KEY_SUFFIX = "_show_time";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static int getInt(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        // The day is stored as yyyyMMdd under key + "_day". A missing or older stamp makes the
        // stored count read as 0.
        return today().equals(prefs.getString(key + "_day", null)) ? prefs.getInt(key, 0) : 0;
    }

    public static int getShowCount(Context context, String key) {
        return getInt(context, key);
    }

    public static void increaseShowCount(Context context, String key) {
        // Count and day stamp are written in one apply. On a new day, the first increase reads 0
        // and writes 1.
        prefs(context).edit().putInt(key, getInt(context, key) + 1).putString(key + "_day", today()).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void saveTime(Context context, String key) {
        prefs(context).edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
