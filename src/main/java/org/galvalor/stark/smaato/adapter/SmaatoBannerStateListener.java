package org.galvalor.stark.smaato.adapter;

import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerView;

/**
 * A Smaato banner opening its landing page counts as a click of the ad.
 */
class SmaatoBannerStateListener implements BannerStateListener {
    private final SmaatoBanner.SmaatoAdLoader loader;

    SmaatoBannerStateListener(SmaatoBanner.SmaatoAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onWillOpenLandingPage(BannerView banner) {
        if (loader.staticAd != null) {
            loader.staticAd.notifyAdClicked();
        }
    }

    @Override
    public void onWillCloseLandingPage(BannerView banner) {
    }
}
