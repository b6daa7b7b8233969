/*
 * Passes one StartApp banner load's result to its loader, succeeding with the loader's banner or
 * failing with no fill. Clicks go to the loader's static ad once it exists.
 */
package org.galvalor.stark.startapp.adapter;

import android.view.View;

import com.startapp.android.publish.ads.banner.BannerListener;

import org.galvalor.stark.core.AdError2;

/**
 * StartApp banner callbacks of one load, reported to its loader and ad.
 */
class LiteBannerListener implements BannerListener {
    private final StartAppLiteBanner.StartAppBannerLoader loader;

    LiteBannerListener(StartAppLiteBanner.StartAppBannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onReceiveAd(View banner) {
        // succeed receives the loader's banner field, not the view passed in by StartApp.
        loader.succeed(loader.banner);
    }

    @Override
    public void onFailedToReceiveAd(View banner) {
        loader.fail(AdError2.NETWORK_NO_FILL);
    }

    @Override
    public void onClick(View banner) {
        // Clicks that arrive while the loader has no static ad are dropped.
        if (loader.staticAd != null) {
            loader.staticAd.notifyAdClicked();
        }
    }
}
