package org.galvalor.stark.applovin.adapter;

/**
 * The AppLovin rewarded video being shown, if any.
 */
class RewardAdRegistry {
    static AppLovinRewardAd.AppLovinStaticRewardAd currentAd;
}
