package com.fennomex.camera.lite.reminder.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remote switch for the new-photos reminder, kept in the "reminder_config" preferences: off by
 * default, checking every hour when on.
 */
public class ScreenshotConfig {
    private static ScreenshotConfig instance;
    private final SharedPreferences prefs;

    private ScreenshotConfig(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("reminder_config", Context.MODE_PRIVATE);
    }

    public static synchronized ScreenshotConfig getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenshotConfig(context);
        }
        return instance;
    }

    public boolean isEnabled() {
        return prefs.getBoolean("new_photos_enabled", false);
    }

    public int getIntervalMinutes() {
        return prefs.getInt("new_photos_interval", 60);
    }
}
