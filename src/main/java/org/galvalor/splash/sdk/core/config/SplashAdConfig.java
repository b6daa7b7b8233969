package org.galvalor.splash.sdk.core.config;

import android.content.Context;

import org.galvalor.splash.sdk.config.SplashPosConfig;

/**
 * Timing and binding settings of the splash ad, read from the splash position config.
 */
public class SplashAdConfig {
    private static SplashAdConfig instance;
    private final SplashPosConfig config;

    private SplashAdConfig(Context context) {
        config = SplashPosConfig.getInstance(context);
    }

    public static synchronized SplashAdConfig getInstance(Context context) {
        if (instance == null) {
            instance = new SplashAdConfig(context);
        }
        return instance;
    }

    /** Platform-to-clickable-area pairs, "platform:area,...". */
    public String getAdResConfig() {
        return config.getString("splash_ad_res", "");
    }

    /** Delay before the skip button appears, in ms. */
    public long getSkipDisplayTime() {
        return config.getLong("splash_skip_time", 2000L);
    }

    /** Delay before the ad animates in, in ms. */
    public long getAnimationDelay() {
        return config.getLong("splash_anim_delay", 300L);
    }

    /** Whether the ad card sits at the bottom of the screen (else at the top). */
    public boolean isBottomStyle() {
        return config.getInt("splash_style", 2) == 2;
    }
}
