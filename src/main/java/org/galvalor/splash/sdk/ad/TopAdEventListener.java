package org.galvalor.splash.sdk.ad;

import android.view.View;

import org.galvalor.stark.openapi.v;

/**
 * A click on the splash ad closes the splash screen.
 */
class TopAdEventListener implements v {
    private final TopSplashAdView adView;

    TopAdEventListener(TopSplashAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onImpressed(View view) {
    }

    @Override
    public void onClicked(View view) {
        adView.closeSplash();
    }
}
