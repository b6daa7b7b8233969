/*
 * Receives MoPub rewarded video events, which are keyed by ad unit id, and acts only on those
 * whose id equals the ad's placement id. Load results clear the ad's requested flag and then
 * report success, with the ad itself as the loaded object, or no fill. Start, click, completion
 * and close become display, click, reward and dismiss, and close also empties MopubRewardHolder.
 */
package org.galvalor.stark.mopub.adapter;

import com.mopub.mobileads.MoPubRewardedVideoListener;

import org.galvalor.stark.core.AdError2;

/**
 * MoPub rewarded video callbacks for the ad's unit, reported to the ad.
 */
class MopubRewardListener implements MoPubRewardedVideoListener {
    private final MopubReward.MopubStaticRewardAd ad;

    MopubRewardListener(MopubReward.MopubStaticRewardAd ad) {
        this.ad = ad;
    }

    /**
     * A null id never matches, so events without a unit id are dropped.
     */
    private boolean isMine(String adUnitId) {
        return adUnitId != null && adUnitId.equals(ad.getPlacementId());
    }

    @Override
    public void onRewardedVideoLoadSuccess(String adUnitId) {
        if (isMine(adUnitId)) {
            // requested is cleared on success and failure alike, before the result is reported.
            ad.requested = false;
            ad.succeed(ad);
        }
    }

    @Override
    public void onRewardedVideoLoadFailure(String adUnitId, int errorCode) {
        if (isMine(adUnitId)) {
            ad.requested = false;
            // Every MoPub error code is reported as NETWORK_NO_FILL.
            ad.fail(AdError2.NETWORK_NO_FILL);
        }
    }

    @Override
    public void onRewardedVideoStarted(String adUnitId) {
        if (isMine(adUnitId)) {
            ad.notifyAdDisplayed();
        }
    }

    @Override
    public void onRewardedVideoClicked(String adUnitId) {
        if (isMine(adUnitId)) {
            ad.notifyAdClicked();
        }
    }

    @Override
    public void onRewardedVideoCompleted(String adUnitId) {
        if (isMine(adUnitId)) {
            // Playback completion is the event that grants the reward here.
            ad.notifyRewarded();
        }
    }

    @Override
    public void onRewardedVideoClosed(String adUnitId) {
        if (isMine(adUnitId)) {
            // The holder is emptied before the dismissal is reported.
            MopubRewardHolder.currentAd = null;
            ad.notifyAdDismissed();
        }
    }
}
