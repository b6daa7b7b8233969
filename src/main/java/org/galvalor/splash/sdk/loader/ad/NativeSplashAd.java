package org.galvalor.splash.sdk.loader.ad;

import org.galvalor.stark.openapi.NativeAd;

/**
 * A loaded splash ad: a native ad shown full screen.
 */
public class NativeSplashAd {
    private final NativeAd nativeAd;

    public NativeSplashAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
