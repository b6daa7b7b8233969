// Stand-in for the MoPub SDK's rewarded video listener.
package com.mopub.mobileads;

public interface MoPubRewardedVideoListener {
    void onRewardedVideoLoadSuccess(String adUnitId);

    void onRewardedVideoLoadFailure(String adUnitId, int errorCode);

    void onRewardedVideoStarted(String adUnitId);

    void onRewardedVideoClicked(String adUnitId);

    void onRewardedVideoClosed(String adUnitId);

    /**
     * The real callback gets a set of ad unit IDs and a MoPubReward.
     */
    void onRewardedVideoCompleted(String adUnitId);
}
