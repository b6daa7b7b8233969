/*
 * Completes an InMobi banner load with the loaded banner or a no-fill error, and forwards clicks
 * to the loader's static ad.
 */
package org.galvalor.stark.inmobi.adapter;

import com.inmobi.ads.listeners.BannerAdEventListener;

import org.galvalor.stark.core.AdError2;

/**
 * InMobi banner callbacks of one load, reported to its loader and ad.
 */
class InMobiBannerListener extends BannerAdEventListener {
    private final InMobiBanner.SingleInMobiBannerLoader loader;

    InMobiBannerListener(InMobiBanner.SingleInMobiBannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoadSucceeded(com.inmobi.ads.InMobiBanner ad) {
        loader.succeed(ad);
    }

    @Override
    public void onAdLoadFailed(com.inmobi.ads.InMobiBanner ad, int status) {
        // The status is not read; every failure becomes no fill.
        loader.fail(AdError2.NETWORK_NO_FILL);
    }

    @Override
    public void onAdClicked(com.inmobi.ads.InMobiBanner ad) {
        // Skipped while the loader has no static ad.
        if (loader.staticAd != null) {
            loader.staticAd.notifyAdClicked();
        }
    }
}
