/*
 * Turns AppLovin's banner display callback into an impression on the loader's static banner ad;
 * hiding is ignored.
 */
package org.galvalor.stark.applovin.adapter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * A displayed AppLovin banner counts as the ad's impression.
 */
class BannerDisplayListener implements AppLovinAdDisplayListener {
    private final AppLovinLiteBanner.AppLovinBannerAdLoader loader;

    BannerDisplayListener(AppLovinLiteBanner.AppLovinBannerAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        // Skipped while the loader holds no static banner ad, so an impression before it is set is
        // lost.
        if (loader.staticBannerAd != null) {
            loader.staticBannerAd.notifyAdImpressed();
        }
    }

    /**
     * Hiding a banner reports nothing.
     */
    @Override
    public void adHidden(AppLovinAd ad) {
    }
}
