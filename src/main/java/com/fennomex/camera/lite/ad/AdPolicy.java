package com.fennomex.camera.lite.ad;

import android.content.Context;

import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.ad.config.AdConfig;
import com.fennomex.camera.lite.ad.config.AdPreferences;

/**
 * Decides whether an interstitial may show at a scene of an ad position: the scene must be
 * switched on for the position, ads must not be suppressed, and the position must be under its
 * daily limit and past its minimum interval since the last show.
 */
public class AdPolicy {

    public enum InterstitialAdScene {
        FUNCTION_PAGE_GALLERY, SAVE_BUTTON_OVER, SMART_CROP_GUIDE, GALLERY_HOME, CLICK_MORE_OVER,
        CLICK_SHARE_OVER, OVER_PAGE_EXIT
    }

    public static boolean isEnabled(InterstitialAdScene scene, int position) {
        return !AdSuppressor.getInstance().isSuppressing()
                && AdConfig.getInstance().isSceneEnabled(scene.name(), position);
    }

    public static boolean canShow(InterstitialAdScene scene, int position) {
        Context context = MainApplication.getAppContext();
        if (context == null || !isEnabled(scene, position)) {
            return false;
        }
        AdConfig config = AdConfig.getInstance();
        String key = "inter_" + position;
        if (AdPreferences.getShowCount(context, key + AdPreferences.COUNT_KEY_SUFFIX) >= config.getInterstitialDailyLimit(position)) {
            return false;
        }
        long last = AdPreferences.getLong(context, key + AdPreferences.TIME_KEY_SUFFIX, 0L);
        return Math.abs(System.currentTimeMillis() - last) >= config.getInterstitialInterval(position);
    }

    public static boolean shouldShow(InterstitialAdScene scene, int position) {
        return canShow(scene, position);
    }

    public static boolean shouldShowInterstitial(InterstitialAdScene scene, int position) {
        return canShow(scene, position);
    }

    /** Counts one interstitial shown at the position. */
    static void recordShown(Context context, int position) {
        String key = "inter_" + position;
        AdPreferences.increaseShowCount(context, key + AdPreferences.COUNT_KEY_SUFFIX);
        AdPreferences.saveTime(context, key + AdPreferences.TIME_KEY_SUFFIX);
    }
}
