/*
 * Completes a Criteo banner load and forwards clicks to the loader's static ad; open and close
 * events are ignored.
 */
package org.galvalor.stark.criteo.adapter;

import com.criteo.listener.CriteoAdListener;

import org.galvalor.stark.core.AdError2;

/**
 * Criteo banner callbacks of one load, reported to its loader and ad.
 */
class CriteoBannerListener implements CriteoAdListener {
    private final CriteoBanner.CriteoBannerAdLoader loader;

    CriteoBannerListener(CriteoBanner.CriteoBannerAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdFetchSucceeded() {
        // loadFinished is set on success and on failure, in both cases before the loader is
        // completed.
        loader.loadFinished = true;
        // Succeeds with the loader's own banner ad, since this callback carries no ad argument.
        loader.succeed(loader.bannerAd);
    }

    @Override
    public void onAdFetchFailed(int errorCode) {
        loader.loadFinished = true;
        // The error code is dropped; every failure becomes no fill.
        loader.fail(AdError2.NETWORK_NO_FILL);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
        // A click that arrives before the static ad exists is dropped.
        if (loader.staticAd != null) {
            loader.staticAd.notifyAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
    }
}
