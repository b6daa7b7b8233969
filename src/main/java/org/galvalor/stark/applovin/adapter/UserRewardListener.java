/*
 * Turns AppLovin's reward verification into the static ad's reward notification; a rejected reward
 * reports nothing.
 */
package org.galvalor.stark.applovin.adapter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

/**
 * Grants the reward once AppLovin has verified it.
 */
class UserRewardListener implements AppLovinAdRewardListener {
    private final AppLovinRewardAd.AppLovinStaticRewardAd ad;

    UserRewardListener(AppLovinRewardAd.AppLovinStaticRewardAd ad) {
        this.ad = ad;
    }

    @Override
    public void userRewardVerified(AppLovinAd loaded, Map<String, String> response) {
        // The response map is not read, so every verified reward is granted in the same way.
        ad.notifyRewarded();
    }

    @Override
    public void userRewardRejected(AppLovinAd loaded, Map<String, String> response) {
    }
}
