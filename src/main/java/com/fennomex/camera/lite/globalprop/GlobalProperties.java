package com.fennomex.camera.lite.globalprop;

import android.content.Context;

import com.fennomex.camera.lite.MainApplication;

/**
 * Switches that apply to the whole app, kept in the "global_properties" preferences.
 */
public class GlobalProperties {
    private static final String PREFS = "global_properties";

    /** Whether features may send pictures to the network (on unless turned off). */
    public static boolean isNetworkAllowed() {
        return MainApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean("network_allowed", true);
    }

}
