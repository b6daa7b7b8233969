package org.galvalor.splash.sdk.ad;

import android.view.View;

import org.galvalor.stark.openapi.v;

/**
 * A click on the splash ad closes the splash screen.
 */
class BottomAdEventListener implements v {
    private final BottomSplashAdView adView;

    BottomAdEventListener(BottomSplashAdView adView) {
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
