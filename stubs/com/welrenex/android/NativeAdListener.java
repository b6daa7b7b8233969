// Stand-in for the welrenex ad SDK's native load listener.
package com.welrenex.android;

import com.welrenex.android.nativeads.NativeAd2;

public interface NativeAdListener {
    void onNativeAdLoaded(NativeAd2 ad);

    void onNativeAdFailed(NativeAd2 ad, int errorCode);
}
