/*
 * Animator listener that applies one animated value to the search box's x scale, y scale and
 * alpha.
 */
package com.fennomex.camera.lite.store.activity;

import android.animation.ValueAnimator;

/** Scales and fades the search box with the animator's value (0 closed .. 1 open). */
final class SearchAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final SolidStoreActivity activity;

    SearchAnimatorUpdateListener(SolidStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator. A value of 0.5 draws the box at half size and half
        // opacity. Frames that arrive after the box view is gone are skipped.
        float value = (Float) animation.getAnimatedValue();
        if (activity.getSearchBoxView() == null) return;
        activity.getSearchBoxView().setScaleX(value);
        activity.getSearchBoxView().setScaleY(value);
        activity.getSearchBoxView().setAlpha(value);
    }
}
