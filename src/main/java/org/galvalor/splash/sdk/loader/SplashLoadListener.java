package org.galvalor.splash.sdk.loader;

import org.galvalor.splash.sdk.loader.ad.NativeSplashAd;

/**
 * Result of a splash ad load.
 */
public interface SplashLoadListener {
    void onAdLoaded(NativeSplashAd ad);

    void onAdFailed();
}
