/*
 * Passes full-screen ad callbacks to the adapter's rewarded mediation listener, which is read at
 * each event. Each call names the adapter, and with no listener set every event is dropped.
 */
package welrenex;

import com.welrenex.ads.mediation.adapter.WelreNexAdapter;
import com.welrenex.android.FullScreenAd;
import com.welrenex.android.FullScreenAdListener;

/**
 * Passes welrenex rewarded video events to the mediation rewarded video listener.
 */
public class RewardedAdListener implements FullScreenAdListener {
    private final WelreNexAdapter adapter;

    public RewardedAdListener(WelreNexAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFullScreenAdLoaded(FullScreenAd ad) {
        if (adapter.currentRewardedMediationListener != null) {
            adapter.currentRewardedMediationListener.onAdLoaded(adapter);
        }
    }

    @Override
    public void onFullScreenAdFailed(FullScreenAd ad, int errorCode) {
        if (adapter.currentRewardedMediationListener != null) {
            adapter.currentRewardedMediationListener.onAdFailedToLoad(adapter, errorCode);
        }
    }

    @Override
    public void onFullScreenAdShown(FullScreenAd ad) {
        if (adapter.currentRewardedMediationListener != null) {
            // Showing the ad is told as an open, then a video start, in that order.
            adapter.currentRewardedMediationListener.onAdOpened(adapter);
            adapter.currentRewardedMediationListener.onVideoStarted(adapter);
        }
    }

    @Override
    public void onFullScreenAdClicked(FullScreenAd ad) {
        if (adapter.currentRewardedMediationListener != null) {
            adapter.currentRewardedMediationListener.onAdClicked(adapter);
        }
    }

    @Override
    public void onFullScreenAdRewarded(FullScreenAd ad) {
        if (adapter.currentRewardedMediationListener != null) {
            // Earning the reward is told as the video completing, then a reward of one unit of
            // type "reward". The amount and type are fixed here, not taken from the ad.
            adapter.currentRewardedMediationListener.onVideoCompleted(adapter);
            adapter.currentRewardedMediationListener.onRewarded(adapter, "reward", 1);
        }
    }

    @Override
    public void onFullScreenAdClosed(FullScreenAd ad) {
        if (adapter.currentRewardedMediationListener != null) {
            adapter.currentRewardedMediationListener.onAdClosed(adapter);
        }
    }
}
