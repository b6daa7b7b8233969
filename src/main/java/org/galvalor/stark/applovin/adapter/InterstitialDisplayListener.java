/*
 * Maps AppLovin's display and hide callbacks for an interstitial onto the static ad's displayed
 * and dismissed notifications.
 */
package org.galvalor.stark.applovin.adapter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Reports an AppLovin interstitial shown and closed.
 */
class InterstitialDisplayListener implements AppLovinAdDisplayListener {
    private final AppLovinInterstitial.AppLovinStaticInterstitialAd ad;

    InterstitialDisplayListener(AppLovinInterstitial.AppLovinStaticInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void adDisplayed(AppLovinAd loaded) {
        ad.notifyAdDisplayed();
    }

    @Override
    public void adHidden(AppLovinAd loaded) {
        // Hiding is the only close signal handled here, so it becomes the dismissal.
        ad.notifyAdDismissed();
    }
}
