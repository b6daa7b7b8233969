/*
 * Completes one Flurry native load with the fetched ad or a no-fill error. It also forwards clicks
 * and logged impressions to the loader's static native ad once that ad exists.
 */
package org.galvalor.stark.flurry;

import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;

import org.galvalor.stark.core.AdError2;

/**
 * Flurry native callbacks of one load, reported to its loader and ad.
 */
class FlurryNativeAdListener implements FlurryAdNativeListener {
    private final FlurryNative.FlurryNativeLoader loader;

    FlurryNativeAdListener(FlurryNative.FlurryNativeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFetched(FlurryAdNative ad) {
        loader.succeed(ad);
    }

    @Override
    public void onError(FlurryAdNative ad, int errorCode) {
        // The error code is dropped; every failure becomes no fill.
        loader.fail(AdError2.NETWORK_NO_FILL);
    }

    @Override
    public void onClicked(FlurryAdNative ad) {
        // staticNative stays null until it is set outside this listener, so a click that comes
        // before then is dropped.
        if (loader.staticNative != null) {
            loader.staticNative.notifyAdClicked();
        }
    }

    @Override
    public void onImpressionLogged(FlurryAdNative ad) {
        // An impression that comes while staticNative is null is lost.
        if (loader.staticNative != null) {
            loader.staticNative.notifyAdImpressed();
        }
    }
}
