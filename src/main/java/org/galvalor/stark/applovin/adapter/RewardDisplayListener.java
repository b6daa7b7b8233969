/*
 * Maps AppLovin's rewarded video display and hide callbacks onto the static ad's displayed and
 * dismissed notifications.
 */
package org.galvalor.stark.applovin.adapter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Reports an AppLovin rewarded video shown and closed.
 */
class RewardDisplayListener implements AppLovinAdDisplayListener {
    private final AppLovinRewardAd.AppLovinStaticRewardAd ad;

    RewardDisplayListener(AppLovinRewardAd.AppLovinStaticRewardAd ad) {
        this.ad = ad;
    }

    @Override
    public void adDisplayed(AppLovinAd loaded) {
        ad.notifyAdDisplayed();
    }

    @Override
    public void adHidden(AppLovinAd loaded) {
        // Clears the shared current ad set by ShowRewardRunnable before dismissal is reported,
        // since the video has left the screen.
        RewardAdRegistry.currentAd = null;
        ad.notifyAdDismissed();
    }
}
