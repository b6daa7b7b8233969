/*
 * Keeps a Criteo interstitial's ready flag current and forwards its load, display, click and close
 * events to the static ad.
 */
package org.galvalor.stark.criteo.adapter;

import com.criteo.listener.CriteoAdListener;

import org.galvalor.stark.core.AdError2;

/**
 * Criteo interstitial callbacks, reported to its ad.
 */
class CriteoInterstitialListener implements CriteoAdListener {
    private final CriteoInterstitial.CriteoStaticInterstitialAd ad;

    CriteoInterstitialListener(CriteoInterstitial.CriteoStaticInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdFetchSucceeded() {
        // ready is true only from a successful fetch until the next failed fetch or close.
        ad.ready = true;
        ad.succeed(ad.interstitialAd);
    }

    @Override
    public void onAdFetchFailed(int errorCode) {
        ad.ready = false;
        ad.fail(AdError2.NETWORK_NO_FILL);
    }

    @Override
    public void onAdOpened() {
        ad.notifyAdDisplayed();
    }

    @Override
    public void onAdClicked() {
        ad.notifyAdClicked();
    }

    @Override
    public void onAdClosed() {
        // ready drops back to false before dismissal is reported, so a closed interstitial reads
        // as not ready.
        ad.ready = false;
        ad.notifyAdDismissed();
    }
}
