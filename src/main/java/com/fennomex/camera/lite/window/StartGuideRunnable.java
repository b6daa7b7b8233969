/*
 * Plays one 800 ms pass of the guide animation. It animates a value from 0 to the width of the
 * switch track and adds it to the stored base offsets of the thumb and the hand, so both move by
 * the same distance. The animator is kept on the guide view, and ImageResetAnimatorListener
 * receives this runnable.
 */
package com.fennomex.camera.lite.window;

import android.animation.ValueAnimator;

/** Slides the hand and the switch thumb across, showing the user which switch to turn on. */
class StartGuideRunnable implements Runnable {
    final PermissionGuideImageView guideView;

    StartGuideRunnable(PermissionGuideImageView guideView) {
        this.guideView = guideView;
    }

    @Override
    public void run() {
        final PermissionGuideImageView view = guideView;
        // Cancels a running pass so two animators do not fight over the same translations.
        if (view.animator != null) {
            view.animator.cancel();
        }
        float distance = view.seekBarBg.getWidth();
        view.animator = ValueAnimator.ofFloat(0f, distance);
        view.animator.setDuration(800);
        view.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                view.seekBarThumb.setTranslationX(view.thumbTranslationX + value);
                view.handView.setTranslationX(view.handTranslationX + value);
            }
        });
        view.animator.addListener(new ImageResetAnimatorListener(this));
        view.animator.start();
    }
}
