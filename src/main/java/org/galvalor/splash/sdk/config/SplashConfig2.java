package org.galvalor.splash.sdk.config;

import android.content.Context;

import org.galvalor.splash.sdk.loader.SplashAdManager;

/**
 * App icon and name shown under the splash (resource ids, 0 for the installed app's own), and
 * whether a splash ad is ready to show.
 */
public class SplashConfig2 {
    private static final SplashConfig2 INSTANCE = new SplashConfig2();
    public int appIconResId;
    public int appNameResId;

    public static SplashConfig2 getInstance() {
        return INSTANCE;
    }

    public static boolean isReady(Context context) {
        return SplashAdManager.getInstance(context).getLoadedAd() != null;
    }
}
