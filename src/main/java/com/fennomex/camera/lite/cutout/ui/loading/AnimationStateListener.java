/*
 * Listens to the pulse animation on a target ImageView. When the pulse starts, it swaps in one
 * sticker tab drawable. When it ends or is cancelled, it hides the owning OperationAnimationLayout
 * and puts the other drawable back.
 */
package com.fennomex.camera.lite.cutout.ui.loading;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class AnimationStateListener implements Animator.AnimatorListener {
    final OperationAnimationLayout layout;
    final ImageView imageView;

    AnimationStateListener(OperationAnimationLayout layout, ImageView imageView) {
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        imageView.setImageResource(R.drawable.cut_edit_tab_sticker_p);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.setVisibility(View.GONE);
        imageView.setImageResource(R.drawable.cut_edit_tab_sticker_n);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancellation gets the same cleanup as a normal end, so an interrupted pulse also leaves
        // the overlay hidden and the image reset.
        layout.setVisibility(View.GONE);
        imageView.setImageResource(R.drawable.cut_edit_tab_sticker_n);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
