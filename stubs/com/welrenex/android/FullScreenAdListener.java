// Stand-in for the welrenex ad SDK's full-screen (interstitial and rewarded) listener.
package com.welrenex.android;

public interface FullScreenAdListener {
    void onFullScreenAdLoaded(FullScreenAd ad);

    void onFullScreenAdFailed(FullScreenAd ad, int errorCode);

    void onFullScreenAdShown(FullScreenAd ad);

    void onFullScreenAdClicked(FullScreenAd ad);

    void onFullScreenAdClosed(FullScreenAd ad);

    void onFullScreenAdRewarded(FullScreenAd ad);
}
