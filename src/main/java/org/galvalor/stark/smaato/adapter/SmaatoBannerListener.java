package org.galvalor.stark.smaato.adapter;

import com.smaato.soma.AdListenerInterface;

import org.galvalor.stark.core.AdError2;

/**
 * Load result of a Smaato banner: the banner view becomes the ad.
 */
class SmaatoBannerListener implements AdListenerInterface {
    private final SmaatoBanner.SmaatoAdLoader loader;

    SmaatoBannerListener(SmaatoBanner.SmaatoAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onReceiveAd(boolean success) {
        if (success) {
            loader.succeed(loader.bannerView);
        } else {
            loader.fail(AdError2.NETWORK_NO_FILL);
        }
    }
}
