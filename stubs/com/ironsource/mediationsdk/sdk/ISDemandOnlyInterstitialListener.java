// Stand-in for the ironSource SDK's demand-only interstitial listener.
package com.ironsource.mediationsdk.sdk;

/**
 * Unlike the real listener, this interface has no onInterstitialAdShowFailed.
 */
public interface ISDemandOnlyInterstitialListener {
    void onInterstitialAdReady(String instanceId);

    void onInterstitialAdLoadFailed(String instanceId, String error);

    void onInterstitialAdOpened(String instanceId);

    void onInterstitialAdClicked(String instanceId);

    void onInterstitialAdClosed(String instanceId);
}
