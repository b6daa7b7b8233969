/*
 * Reveals the splash logo and starts the given animation set on it.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;
import android.view.animation.AnimationSet;

/** Starts the splash logo's rise-and-fade-in. */
class LogoAnimationStarter implements Runnable {
    private final CameraSplashActivity activity;
    private final AnimationSet animation;

    LogoAnimationStarter(CameraSplashActivity activity, AnimationSet animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void run() {
        View logo = CameraSplashActivity.getLogoView(activity);
        // Without a logo view there is nothing to animate, so the splash goes straight to
        // callStartMain instead of waiting for an animation.
        if (logo != null) {
            logo.setVisibility(View.VISIBLE);
            logo.startAnimation(animation);
        } else {
            CameraSplashActivity.callStartMain(activity);
        }
    }
}
