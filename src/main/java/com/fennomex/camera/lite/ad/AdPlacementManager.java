package com.fennomex.camera.lite.ad;

import android.content.Context;

import com.fennomex.camera.lite.ad.config.AdConfig;

/**
 * Interstitials of the home screen. They share one ad position (36, preloaded by the splash);
 * each placement has its own switch, and the position's show limits apply to all of them.
 */
public class AdPlacementManager {
    static final int HOME_POSITION = 36;

    public static boolean isEnabled(AdPlacement placement) {
        return !AdSuppressor.getInstance().isSuppressing()
                && AdConfig.getInstance().isPlacementEnabled(placement.name());
    }

    public static boolean isSceneEnabled(AdPlacement placement) {
        return isEnabled(placement) && AdPolicy.canShow(AdPolicy.InterstitialAdScene.FUNCTION_PAGE_GALLERY, HOME_POSITION);
    }

    public static boolean shouldShowAd(AdPlacement placement) {
        return isSceneEnabled(placement);
    }

    public static boolean isHomeInterstitialEnabled() {
        return !AdSuppressor.getInstance().isSuppressing()
                && AdConfig.getInstance().isPlacementEnabled("MAIN_HOME")
                && AdPolicy.canShow(AdPolicy.InterstitialAdScene.FUNCTION_PAGE_GALLERY, HOME_POSITION);
    }

    public static void preloadAd(Context context) {
        AdHelper.getInstance(context).preload(HOME_POSITION, false);
    }

    public static void showAd(Context context) {
        AdHelper.getInstance(context).showInterstitial(HOME_POSITION);
    }

    public static void showHomeInterstitial(Context context) {
        showAd(context);
    }

    public static void showSceneInterstitial(Context context) {
        showAd(context);
    }
}
