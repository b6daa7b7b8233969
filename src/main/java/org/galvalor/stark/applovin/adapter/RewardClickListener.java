/*
 * Relays an AppLovin rewarded video click to the static reward ad it was built with.
 */
package org.galvalor.stark.applovin.adapter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

/**
 * Reports a click on an AppLovin rewarded video.
 */
class RewardClickListener implements AppLovinAdClickListener {
    private final AppLovinRewardAd.AppLovinStaticRewardAd ad;

    RewardClickListener(AppLovinRewardAd.AppLovinStaticRewardAd ad) {
        this.ad = ad;
    }

    @Override
    public void adClicked(AppLovinAd loaded) {
        // The AppLovin ad argument is not read.
        ad.notifyAdClicked();
    }
}
