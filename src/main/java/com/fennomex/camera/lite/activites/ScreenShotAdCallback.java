/*
 * Puts the loaded native ad into the screenshot screen's ad view once loading finishes.
 */
package com.fennomex.camera.lite.activites;

import com.fennomex.camera.lite.ad.AdLoader2;

/** Shows the loaded native ad above the screenshot. */
class ScreenShotAdCallback implements AdLoader2.AdLoaderListener {
    private final ScreenShotActivity activity;

    ScreenShotAdCallback(ScreenShotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // Skips the ad when the screen is closing, or when nativeAd or its getAd() result is still
        // null.
        if (!activity.isFinishing() && activity.nativeAd != null && activity.nativeAd.getAd() != null) {
            activity.mShotWhiteAdView.setNativeAd(activity.nativeAd.getAd());
        }
    }
}
