/*
 * Completes an InMobi native load with the loaded ad or a no-fill error, and forwards impressions
 * and clicks to the loader's static ad.
 */
package org.galvalor.stark.inmobi.adapter;

import com.inmobi.ads.listeners.NativeAdEventListener;

import org.galvalor.stark.core.AdError2;

/**
 * InMobi native callbacks of one load, reported to its loader and ad.
 */
class InMobiNativeAdListener extends NativeAdEventListener {
    private final InMobiNative.SingleInMobiNativeLoader loader;

    InMobiNativeAdListener(InMobiNative.SingleInMobiNativeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoadSucceeded(com.inmobi.ads.InMobiNative ad) {
        loader.succeed(ad);
    }

    @Override
    public void onAdLoadFailed(com.inmobi.ads.InMobiNative ad, int status) {
        // The status is not read; every failure becomes no fill.
        loader.fail(AdError2.NETWORK_NO_FILL);
    }

    @Override
    public void onAdImpressed(com.inmobi.ads.InMobiNative ad) {
        // An impression that comes before the static ad is set is dropped.
        if (loader.staticAd != null) {
            loader.staticAd.notifyAdImpressed();
        }
    }

    @Override
    public void onAdClicked(com.inmobi.ads.InMobiNative ad) {
        if (loader.staticAd != null) {
            loader.staticAd.notifyAdClicked();
        }
    }
}
