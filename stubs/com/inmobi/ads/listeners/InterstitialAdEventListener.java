// Stand-in for the InMobi SDK's interstitial listener.
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiInterstitial;

public abstract class InterstitialAdEventListener {
    public void onAdLoadSucceeded(InMobiInterstitial ad) {
    }

    /**
     * Status is a plain int here, while the real SDK passes an InMobiAdRequestStatus.
     */
    public void onAdLoadFailed(InMobiInterstitial ad, int status) {
    }

    public void onAdDisplayed(InMobiInterstitial ad) {
    }

    public void onAdClicked(InMobiInterstitial ad) {
    }

    public void onAdDismissed(InMobiInterstitial ad) {
    }
}
