/*
 * Acts only when the fade-out ends, so the list stays visible while it fades.
 */
package com.fennomex.camera.lite.poster.view;

import android.view.View;
import android.view.animation.Animation;

import com.fennomex.camera.lite.callback.AnimationEndCallback;

/** Hides the poster list when its fade-out ends, then tells the caller (if any). */
class FadeOutEndListener implements Animation.AnimationListener {
    final PosterScrollView view;
    final AnimationEndCallback callback;

    FadeOutEndListener(PosterScrollView view, AnimationEndCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE also frees the list's layout space. The callback, which may be null, runs after the
        // list is hidden.
        view.setVisibility(View.GONE);
        if (callback != null) {
            callback.onAnimationEnd();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
