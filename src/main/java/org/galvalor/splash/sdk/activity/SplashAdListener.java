/*
 * Handles the splash ad load result. A loaded ad puts a bottom- or top-style splash fragment into
 * splash_ad_container, with the style chosen by SplashAdConfig. A failed load finishes the
 * activity unless it is already finishing.
 */
package org.galvalor.splash.sdk.activity;

import org.galvalor.splash.sdk.R;
import org.galvalor.splash.sdk.ad.BottomSplashAdView;
import org.galvalor.splash.sdk.ad.TopSplashAdView;
import org.galvalor.splash.sdk.core.config.SplashAdConfig;
import org.galvalor.splash.sdk.loader.SplashLoadListener;
import org.galvalor.splash.sdk.loader.ad.NativeSplashAd;

/**
 * Shows the loaded splash ad over the welcome screen (at the bottom or top as configured); with
 * no ad the splash closes.
 */
class SplashAdListener implements SplashLoadListener {
    private final SplashMainActivity activity;

    SplashAdListener(SplashMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(NativeSplashAd ad) {
        if (activity.isFinishing()) {
            return;
        }
        // isBottomStyle is true only when splash_style is 2. Since 2 is also its default, a
        // missing setting gives the bottom layout.
        boolean bottom = SplashAdConfig.getInstance(activity).isBottomStyle();
        // commitAllowingStateLoss lets the fragment swap go through even if the ad loads after the
        // activity has saved its state, where a plain commit would throw.
        activity.getFragmentManager().beginTransaction()
                .replace(R.id.splash_ad_container, bottom ? new BottomSplashAdView() : new TopSplashAdView())
                .commitAllowingStateLoss();
    }

    @Override
    public void onAdFailed() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
