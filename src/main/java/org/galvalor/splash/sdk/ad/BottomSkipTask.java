package org.galvalor.splash.sdk.ad;

import android.view.View;

/**
 * Shows the skip button once its delay has passed.
 */
class BottomSkipTask implements Runnable {
    private final BottomSplashAdView adView;

    BottomSkipTask(BottomSplashAdView adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        if (adView.skipButton != null) {
            adView.skipButton.setVisibility(View.VISIBLE);
        }
    }
}
