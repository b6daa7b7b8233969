// Stand-in for the ad-matrix SDK's native ad listener.
package com.chipoconfix.nativead;

import com.chipoconfix.Channel;

public interface MatrixNativeAdListener {
    void onAdLoaded(GenericNativeAd ad);

    void onAdImpression(GenericNativeAd ad);

    void onAdClicked(GenericNativeAd ad);

    void onAdFailedToLoad(GenericNativeAd ad, Channel failedChannel, String message, int errorCode);
}
