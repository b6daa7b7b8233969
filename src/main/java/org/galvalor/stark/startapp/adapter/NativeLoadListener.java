/*
 * Turns a StartApp native load callback into the loader's success or a NETWORK_NO_FILL failure.
 * Success carries the loader's own native ad object.
 */
package org.galvalor.stark.startapp.adapter;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import org.galvalor.stark.core.AdError2;

/**
 * Load result of a StartApp native request.
 */
class NativeLoadListener implements AdEventListener {
    private final StartAppNative.StartAppNativeLoader loader;

    NativeLoadListener(StartAppNative.StartAppNativeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // A received callback still counts as no fill when the loader holds no native ad or its
        // list of native ads is empty; only a non-empty list succeeds.
        if (loader.nativeAd != null && !loader.nativeAd.getNativeAds().isEmpty()) {
            loader.succeed(loader.nativeAd);
        } else {
            loader.fail(AdError2.NETWORK_NO_FILL);
        }
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        loader.fail(AdError2.NETWORK_NO_FILL);
    }
}
