// Stand-in for the ironSource SDK's demand-only rewarded video listener.
package com.ironsource.mediationsdk.sdk;

public interface ISDemandOnlyRewardedVideoListener {
    void onRewardedVideoAdOpened(String instanceId);

    void onRewardedVideoAdClicked(String instanceId);

    void onRewardedVideoAdRewarded(String instanceId);

    void onRewardedVideoAdClosed(String instanceId);
}
