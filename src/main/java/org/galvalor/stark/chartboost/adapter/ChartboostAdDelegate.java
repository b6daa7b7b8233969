/*
 * Routes Chartboost interstitial callbacks to one static interstitial ad. Caching completes the
 * load and a load failure reports no fill, while display, click and dismissal become the ad's
 * notifications. The location argument is never checked, so a callback for any location reaches
 * this ad.
 */
package org.galvalor.stark.chartboost.adapter;

import com.chartboost.sdk.ChartboostDelegate;

import org.galvalor.stark.core.AdError2;

/**
 * Chartboost callbacks of one interstitial, reported to its ad.
 */
class ChartboostAdDelegate extends ChartboostDelegate {
    private final ChartBoostInterstitial.ChartBoostStaticInterstitialAd ad;

    ChartboostAdDelegate(ChartBoostInterstitial.ChartBoostStaticInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void didCacheInterstitial(String location) {
        ad.succeed(ad);
    }

    @Override
    public void didFailToLoadInterstitial(String location, int error) {
        // Every Chartboost error code is reported as no fill.
        ad.fail(AdError2.NETWORK_NO_FILL);
    }

    @Override
    public void didDisplayInterstitial(String location) {
        ad.notifyAdDisplayed();
    }

    @Override
    public void didClickInterstitial(String location) {
        ad.notifyAdClicked();
    }

    @Override
    public void didDismissInterstitial(String location) {
        // Clears the shared holder set by ShowAdRunnable before dismissal is reported.
        ChartboostAdHolder.currentAd = null;
        ad.notifyAdDismissed();
    }
}
