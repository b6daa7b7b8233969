// Stand-in for the ad-matrix SDK's interstitial listener.
package com.chipoconfix.interstitial;

import com.chipoconfix.Channel;

public interface MatrixInterstitialAdListener {
    void onAdLoaded(GenericInterstitialAd ad);

    void onAdImpression(GenericInterstitialAd ad);

    void onAdClicked(GenericInterstitialAd ad);

    void onAdDismissed(GenericInterstitialAd ad);

    void onAdFailedToLoad(GenericInterstitialAd ad, Channel channel, String message, int status);
}
