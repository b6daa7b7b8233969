/*
 * Drives the end of the PortraitFragment loading animation. At the start it switches the loading
 * view to a check icon with the done title at zero alpha. At the end it hides the loading UI
 * unless the fragment's activity is gone.
 */
package com.fennomex.camera.lite.gallery.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class PortraitAnimatorListener extends AnimatorListenerAdapter {

    final PortraitFragment fragment;

    PortraitAnimatorListener(PortraitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Skips the hide when the activity is gone, so no view work runs after teardown.
        if (fragment.isActivityGone()) {
            return;
        }
        fragment.hideLoadingAnimated();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        fragment.mLoadingView.setImageResource(R.drawable.checkbox_select_icon);
        fragment.mLoadingTitle.setText(R.string.done);
        fragment.mLoadingView.setAlpha(0);
    }
}
