/*
 * Listens to the splash logo animation and acts only when it ends, by calling
 * CameraSplashActivity.callStartMain with the held activity; the start and repeat callbacks do
 * nothing.
 */
package com.fennomex.camera.lite.activites;

import android.view.animation.Animation;

/** Moves on from the splash once the logo animation has ended. */
class LogoAnimationListener implements Animation.AnimationListener {
    private final CameraSplashActivity activity;

    LogoAnimationListener(CameraSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        CameraSplashActivity.callStartMain(activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
