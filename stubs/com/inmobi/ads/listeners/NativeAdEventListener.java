// Stand-in for the InMobi SDK's native listener.
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiNative;

public abstract class NativeAdEventListener {
    public void onAdLoadSucceeded(InMobiNative ad) {
    }

    /**
     * Status is a plain int here, while the real SDK passes InMobiAdRequestStatus.
     */
    public void onAdLoadFailed(InMobiNative ad, int status) {
    }

    public void onAdImpressed(InMobiNative ad) {
    }

    public void onAdClicked(InMobiNative ad) {
    }
}
