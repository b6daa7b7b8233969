/*
 * Reads the account pages' settings from a private preferences file through one process-wide
 * instance. Nothing here writes them, so each getter returns its default, false or null, until a
 * value is stored.
 */
package org.ellalor.account.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings of the account pages ("ellalor_account_config" preferences): account management and hobbies pages. */
public final class SdkConfig {
    private static SdkConfig instance;
    private final SharedPreferences prefs;

    private SdkConfig(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ellalor_account_config", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads cannot create two instances; later calls ignore their
     * context.
     */
    public static synchronized SdkConfig getInstance(Context context) {
        if (instance == null) instance = new SdkConfig(context);
        return instance;
    }

    public boolean isManageEnabled() {
        return prefs.getBoolean("manage_enable", false);
    }

    public String getManageUrl() {
        return prefs.getString("manage_url", null);
    }

    public String getHobbiesUrl() {
        return prefs.getString("hobbies_url", null);
    }
}
