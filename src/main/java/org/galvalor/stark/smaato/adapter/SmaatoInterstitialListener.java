/*
 * Forwards Smaato interstitial callbacks to the static ad. Ready-to-show succeeds with the ad's
 * interstitial object and a load failure reports no fill. Will-show, opening the landing page and
 * will-close become display, click and dismiss notifications.
 */
package org.galvalor.stark.smaato.adapter;

import com.smaato.soma.g.InterstitialAdListener;

import org.galvalor.stark.core.AdError2;

/**
 * Smaato interstitial callbacks, reported to its ad.
 */
class SmaatoInterstitialListener implements InterstitialAdListener {
    private final SmaatoInterstitial.SmaatoStaticInterstitialAd ad;

    SmaatoInterstitialListener(SmaatoInterstitial.SmaatoStaticInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void onReadyToShow() {
        ad.succeed(ad.interstitial);
    }

    @Override
    public void onFailedToLoadAd() {
        ad.fail(AdError2.NETWORK_NO_FILL);
    }

    @Override
    public void onWillShow() {
        ad.notifyAdDisplayed();
    }

    @Override
    public void onWillOpenLandingPage() {
        // Opening the landing page is counted as the click.
        ad.notifyAdClicked();
    }

    @Override
    public void onWillClose() {
        ad.notifyAdDismissed();
    }
}
