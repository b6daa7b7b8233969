/*
 * Lazily creates one shared object that wraps the splash position config and answers whether the
 * splash logo is shown. getInstance is synchronized, so concurrent first calls build only one
 * object, and only the context from the first call is used.
 */
package org.galvalor.splash.sdk.core.config;

import android.content.Context;

import org.galvalor.splash.sdk.config.SplashPosConfig;

/**
 * Settings of the welcome splash view.
 */
public class SplashViewConfig {
    private static SplashViewConfig instance;
    private final SplashPosConfig config;

    private SplashViewConfig(Context context) {
        config = SplashPosConfig.getInstance(context);
    }

    public static synchronized SplashViewConfig getInstance(Context context) {
        if (instance == null) {
            instance = new SplashViewConfig(context);
        }
        return instance;
    }

    public boolean isLogoEnabled() {
        // The logo counts as enabled only when "splash_logo" reads exactly 1, and 1 is passed as
        // the default.
        return config.getInt("splash_logo", 1) == 1;
    }
}
