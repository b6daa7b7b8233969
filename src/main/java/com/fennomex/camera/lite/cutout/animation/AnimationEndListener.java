package com.fennomex.camera.lite.cutout.animation;

import android.view.View;
import android.view.animation.Animation;

/**
 * Runs start when the animation starts and end when it ends, unless the view's activity is
 * finishing by then.
 */
class AnimationEndListener implements Animation.AnimationListener {
    private final Runnable start;
    private final View view;
    private final Runnable end;

    AnimationEndListener(Runnable start, View view, Runnable end) {
        this.start = start;
        this.view = view;
        this.end = end;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (start != null && !AnimationHelper.isActivityFinishing(view)) {
            start.run();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (end != null && !AnimationHelper.isActivityFinishing(view)) {
            end.run();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
