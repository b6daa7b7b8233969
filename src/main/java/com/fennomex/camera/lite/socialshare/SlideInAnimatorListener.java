/*
 * Listener for the share sheet's slide-in animator. It makes the content view visible when the
 * animation starts, so the sheet appears as it moves in.
 */
package com.fennomex.camera.lite.socialshare;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Makes the sheet visible as it starts sliding in. */
class SlideInAnimatorListener extends AnimatorListenerAdapter {
    private final PickShareAppActivity activity;

    SlideInAnimatorListener(PickShareAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.shareContentView.setVisibility(View.VISIBLE);
    }
}
