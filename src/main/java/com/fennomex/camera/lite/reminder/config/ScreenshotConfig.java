package com.fennomex.camera.lite.reminder.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennomex.camera.lite.utils.AppPreferences;

/**
 * Switch of the new-photos reminder, the settings' screenshot reminder row, and its interval, kept
 * in the "reminder_config" preferences or else the remote config: every hour unless set.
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
        return AppPreferences.getInstance().isScreenshotEnabled();
    }

    public int getIntervalMinutes() {
        return prefs.getInt("new_photos_interval", org.dorravio.library.RemoteConfig.getInt("new_photos_interval", 60));
    }
}
