package org.galvalor.splash.sdk.ad;

import android.view.View;

/**
 * Fades the splash ad in once its delay has passed.
 */
class BottomAnimationTask implements Runnable {
    private final BottomSplashAdView adView;

    BottomAnimationTask(BottomSplashAdView adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        View view = adView.getView();
        if (view != null) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(300).start();
        }
    }
}
