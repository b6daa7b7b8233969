/*
 * Resolves a StartApp interstitial load. Success passes the interstitial ad object itself to
 * succeed, and failure reports NETWORK_NO_FILL.
 */
package org.galvalor.stark.startapp.adapter;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import org.galvalor.stark.core.AdError2;

/**
 * Load result of a StartApp interstitial.
 */
class StartAppLoadListener implements AdEventListener {
    private final StartAppInterstitial.StartAppIntersititialAd ad;

    StartAppLoadListener(StartAppInterstitial.StartAppIntersititialAd ad) {
        this.ad = ad;
    }

    @Override
    public void onReceiveAd(Ad loaded) {
        // The Ad given by StartApp is not read; the wrapper ad stands for the loaded result.
        ad.succeed(ad);
    }

    @Override
    public void onFailedToReceiveAd(Ad loaded) {
        ad.fail(AdError2.NETWORK_NO_FILL);
    }
}
