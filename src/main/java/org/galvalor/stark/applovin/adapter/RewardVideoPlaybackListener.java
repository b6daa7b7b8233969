package org.galvalor.stark.applovin.adapter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/**
 * Video progress of an AppLovin rewarded video; the reward itself comes from the reward listener.
 */
class RewardVideoPlaybackListener implements AppLovinAdVideoPlaybackListener {
    private final AppLovinRewardAd.AppLovinStaticRewardAd ad;

    RewardVideoPlaybackListener(AppLovinRewardAd.AppLovinStaticRewardAd ad) {
        this.ad = ad;
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd loaded) {
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd loaded, double percentViewed, boolean fullyWatched) {
    }
}
