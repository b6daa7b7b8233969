/*
 * Relays each AppLovin interstitial click to the static interstitial ad it was built with.
 */
package org.galvalor.stark.applovin.adapter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

/**
 * Reports a click on an AppLovin interstitial.
 */
class InterstitialClickListener implements AppLovinAdClickListener {
    private final AppLovinInterstitial.AppLovinStaticInterstitialAd ad;

    InterstitialClickListener(AppLovinInterstitial.AppLovinStaticInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void adClicked(AppLovinAd loaded) {
        // The AppLovin ad argument is not checked; the click goes to the ad given at construction.
        ad.notifyAdClicked();
    }
}
