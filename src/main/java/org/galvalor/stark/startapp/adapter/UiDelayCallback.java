package org.galvalor.stark.startapp.adapter;

import com.startapp.android.publish.adsCommon.VideoListener;

/**
 * Grants the reward when a StartApp rewarded video has played to its end.
 */
class UiDelayCallback implements VideoListener {
    private final StartAppRewardAd.StartAppStaticRewardAd ad;

    UiDelayCallback(StartAppRewardAd.StartAppStaticRewardAd ad) {
        this.ad = ad;
    }

    @Override
    public void onVideoCompleted() {
        ad.notifyRewarded();
    }
}
