/*
 * Once an animation ends, swaps the guide's seek bar track and thumb to their plain enable
 * drawables, reaching them through the guideView of the given StartGuideRunnable.
 */
package com.fennomex.camera.lite.window;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class ImageResetAnimatorListener extends AnimatorListenerAdapter {
    final StartGuideRunnable guideRunnable;

    ImageResetAnimatorListener(StartGuideRunnable startGuideRunnable) {
        this.guideRunnable = startGuideRunnable;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // This replaces the gray-tinted drawables that PermissionGuideImageView sets when it
        // inflates.
        this.guideRunnable.guideView.seekBarBg.setImageResource(R.drawable.img_guid_enable_seekbar_bg);
        this.guideRunnable.guideView.seekBarThumb.setImageResource(R.drawable.img_guid_enable_seekbar_thumb);
    }
}
