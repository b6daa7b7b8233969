package org.ellalor.activity;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings of the web activity pages ("ellalor_browser" preferences). */
public final class BrowserConfig {
    private static BrowserConfig instance;
    private final SharedPreferences prefs;

    private BrowserConfig(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ellalor_browser", Context.MODE_PRIVATE);
    }

    public static synchronized BrowserConfig getInstance(Context context) {
        if (instance == null) instance = new BrowserConfig(context);
        return instance;
    }

    /** Whether the page's web view follows the activity's pause/resume/destroy. */
    public boolean isLifecycleEnabled() {
        return prefs.getBoolean("lifecycle_enable", true);
    }
}
