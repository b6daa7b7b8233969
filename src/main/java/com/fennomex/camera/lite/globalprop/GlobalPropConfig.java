package com.fennomex.camera.lite.globalprop;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remote switch for the periodic gallery statistics report, kept in the "global_prop"
 * preferences: off by default, once a day when on.
 */
public class GlobalPropConfig {
    private static GlobalPropConfig instance;
    private final SharedPreferences prefs;

    private GlobalPropConfig(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("global_prop", Context.MODE_PRIVATE);
    }

    public static synchronized GlobalPropConfig getInstance(Context context) {
        if (instance == null) {
            instance = new GlobalPropConfig(context);
        }
        return instance;
    }

    public boolean isEnabled() {
        return prefs.getBoolean("gallery_report_enabled", false);
    }

    public long getIntervalSeconds() {
        return prefs.getLong("gallery_report_interval", 24 * 3600);
    }
}
