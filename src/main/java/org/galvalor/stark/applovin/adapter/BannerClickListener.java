/*
 * Forwards a click on an AppLovin banner to the loader's static banner ad, which is set outside
 * this listener.
 */
package org.galvalor.stark.applovin.adapter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

/**
 * Reports a click on an AppLovin banner.
 */
class BannerClickListener implements AppLovinAdClickListener {
    private final AppLovinLiteBanner.AppLovinBannerAdLoader loader;

    BannerClickListener(AppLovinLiteBanner.AppLovinBannerAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        // A click that arrives while the loader has no static banner ad is dropped.
        if (loader.staticBannerAd != null) {
            loader.staticBannerAd.notifyAdClicked();
        }
    }
}
