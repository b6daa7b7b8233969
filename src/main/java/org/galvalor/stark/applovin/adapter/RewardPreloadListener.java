/*
 * Completes a static rewarded ad's preload from AppLovin's result, turning code 204 into no fill
 * and any other code into unspecified.
 */
package org.galvalor.stark.applovin.adapter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.galvalor.stark.core.AdError2;

/**
 * Preload result of an AppLovin rewarded video.
 */
class RewardPreloadListener implements AppLovinAdLoadListener {
    private final AppLovinRewardAd.AppLovinStaticRewardAd ad;

    RewardPreloadListener(AppLovinRewardAd.AppLovinStaticRewardAd ad) {
        this.ad = ad;
    }

    @Override
    public void adReceived(AppLovinAd loaded) {
        // The AppLovin ad argument is not stored; the static ad passes itself as the loaded
        // content.
        ad.succeed(ad);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        ad.fail(errorCode == 204 ? AdError2.NETWORK_NO_FILL : AdError2.UNSPECIFIED);
    }
}
