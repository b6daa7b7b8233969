/*
 * Shows a loaded AppLovin rewarded video with the ad's reward, playback, display and click
 * listeners.
 */
package org.galvalor.stark.applovin.adapter;

/**
 * Shows a loaded AppLovin rewarded video with the ad's listeners.
 */
class ShowRewardRunnable implements Runnable {
    private final AppLovinRewardAd.AppLovinStaticRewardAd ad;

    ShowRewardRunnable(AppLovinRewardAd.AppLovinStaticRewardAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        // An ad that is not loaded leaves the registry untouched and shows nothing.
        if (ad.isAdLoaded()) {
            // Registered before showing; RewardDisplayListener and RewardLifecycleListener clear
            // it again.
            RewardAdRegistry.currentAd = ad;
            ad.rewardedAd.show(ad.mContext, ad.rewardListener, ad.videoPlaybackListener, ad.displayListener, ad.clickListener);
        }
    }
}
