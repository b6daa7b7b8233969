package com.fennomex.camera.lite.ad;

import android.content.Context;

/**
 * Starts the shared result interstitial of the ad support library once per process; it reloads
 * itself after each show.
 */
public class AdManager extends com.dalrezo.ads.ads.AdManager {
    private static boolean started;

    public static void init(Context context) {
        initialize(context);
    }

    public static void initialize(Context context) {
        if (!started && context != null) {
            started = true;
            load(context.getApplicationContext());
        }
    }

    /** A home function was opened: the result interstitial should be ready when it finishes. */
    public static void onFunctionClick(Context context) {
        initialize(context);
    }
}
