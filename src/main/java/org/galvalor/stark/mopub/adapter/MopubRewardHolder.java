package org.galvalor.stark.mopub.adapter;

/**
 * The MoPub rewarded video being shown, if any.
 */
class MopubRewardHolder {
    static MopubReward.MopubStaticRewardAd currentAd;
}
