/*
 * Animation listener that turns the tip view's modeChangeConfirmView off when the animation starts
 * and back on when it ends; repeats leave it as it is.
 */
package com.fennomex.camera.lite.camera.complete.view;

import android.view.animation.Animation;

/** The tip only takes taps once it has faded in. */
class FadeInAnimationListener implements Animation.AnimationListener {
    final ModeChangeTipView tipView;

    FadeInAnimationListener(ModeChangeTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        tipView.modeChangeConfirmView.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs once, after the last repeat, so a repeating fade keeps the view disabled the whole
        // time.
        tipView.modeChangeConfirmView.setEnabled(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
