package org.galvalor.stark.applovin.adapter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.galvalor.stark.core.AdError2;

/**
 * Load result of an AppLovin banner: the banner view becomes the ad, error 204 is no fill.
 */
class BannerAdLoadListener implements AppLovinAdLoadListener {
    private final AppLovinLiteBanner.AppLovinBannerAdLoader loader;

    BannerAdLoadListener(AppLovinLiteBanner.AppLovinBannerAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        loader.succeed(loader.adView);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        loader.fail(errorCode == 204 ? AdError2.NETWORK_NO_FILL : AdError2.UNSPECIFIED);
    }
}
