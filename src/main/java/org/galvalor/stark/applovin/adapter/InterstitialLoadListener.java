/*
 * Completes a static interstitial ad's load from AppLovin's result. On success it stores the
 * AppLovin ad, which ShowInterstitialRunnable later needs; on failure it reports an error.
 */
package org.galvalor.stark.applovin.adapter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.galvalor.stark.core.AdError2;

/**
 * Load result of an AppLovin interstitial: keeps the loaded ad for showing.
 */
class InterstitialLoadListener implements AppLovinAdLoadListener {
    private final AppLovinInterstitial.AppLovinStaticInterstitialAd ad;

    InterstitialLoadListener(AppLovinInterstitial.AppLovinStaticInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void adReceived(AppLovinAd loaded) {
        // The ad is stored before succeed is called, so it can be shown by the time success is
        // reported.
        ad.appLovinAd = loaded;
        ad.succeed(ad);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // Code 204 becomes no fill; every other code becomes unspecified.
        ad.fail(errorCode == 204 ? AdError2.NETWORK_NO_FILL : AdError2.UNSPECIFIED);
    }
}
