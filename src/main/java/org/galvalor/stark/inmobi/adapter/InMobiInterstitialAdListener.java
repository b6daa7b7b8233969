/*
 * Routes InMobi interstitial load, display, click and dismissal callbacks to one static
 * interstitial ad, completing the load with the InMobi interstitial itself.
 */
package org.galvalor.stark.inmobi.adapter;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import org.galvalor.stark.core.AdError2;

/**
 * InMobi interstitial callbacks, reported to its ad.
 */
class InMobiInterstitialAdListener extends InterstitialAdEventListener {
    private final InMobiInterstitial.InMobiStaticInterstitialAd ad;

    InMobiInterstitialAdListener(InMobiInterstitial.InMobiStaticInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdLoadSucceeded(com.inmobi.ads.InMobiInterstitial interstitial) {
        ad.succeed(interstitial);
    }

    @Override
    public void onAdLoadFailed(com.inmobi.ads.InMobiInterstitial interstitial, int status) {
        // The status is not read; every failure becomes no fill.
        ad.fail(AdError2.NETWORK_NO_FILL);
    }

    @Override
    public void onAdDisplayed(com.inmobi.ads.InMobiInterstitial interstitial) {
        ad.notifyAdDisplayed();
    }

    @Override
    public void onAdClicked(com.inmobi.ads.InMobiInterstitial interstitial) {
        ad.notifyAdClicked();
    }

    @Override
    public void onAdDismissed(com.inmobi.ads.InMobiInterstitial interstitial) {
        // Clears the shared holder of the interstitial being shown before dismissal is reported.
        InMobiInterstitialHolder.currentAd = null;
        ad.notifyAdDismissed();
    }
}
