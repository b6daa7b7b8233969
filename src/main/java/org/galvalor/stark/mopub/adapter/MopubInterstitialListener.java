/*
 * Maps MoPub interstitial callbacks one to one onto the static ad. A load hands the MoPub
 * interstitial object itself to succeed, a failure clears loaded and reports no fill, and show,
 * click and dismiss become the matching notifications.
 */
package org.galvalor.stark.mopub.adapter;

import com.mopub.mobileads.MoPubInterstitial;

import org.galvalor.stark.core.AdError2;

/**
 * MoPub interstitial callbacks, reported to its ad.
 */
class MopubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {
    private final MopubInterstitial.MopubStaticInterstitialAd ad;

    MopubInterstitialListener(MopubInterstitial.MopubStaticInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        ad.succeed(interstitial);
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, int errorCode) {
        // Every MoPub error code collapses into NETWORK_NO_FILL; loaded is cleared first so the ad
        // already reads as not loaded when the failure is reported.
        ad.loaded = false;
        ad.fail(AdError2.NETWORK_NO_FILL);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        ad.notifyAdDisplayed();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        ad.notifyAdClicked();
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        ad.notifyAdDismissed();
    }
}
