/*
 * Runnable that, while the fragment is still added and its recentImageView exists, loads
 * recentPhotoPath into that view with Glide, center-cropped. When built with preview set, it also
 * plays a 200 ms scale-up on the view.
 */
package com.pribetix.camera.view;

import android.view.animation.ScaleAnimation;

import com.bumptech.glide.Glide;

/** Shows the newest photo on the gallery button; a fresh capture pops in. */
class GlobalLayoutListener implements Runnable {
    final CameraFragment fragment;
    final boolean preview;

    GlobalLayoutListener(CameraFragment fragment, boolean preview) {
        this.fragment = fragment;
        this.preview = preview;
    }

    @Override
    public void run() {
        if (!fragment.isAdded() || fragment.recentImageView == null) {
            return;
        }
        Glide.with(fragment.getActivity()).load(fragment.recentPhotoPath).centerCrop().into(fragment.recentImageView);
        if (preview) {
            // Both axes grow from 0.5 to 1, pivoting at half the view's own width and height, so
            // the image grows out of its centre.
            ScaleAnimation pop = new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            pop.setDuration(200);
            fragment.recentImageView.startAnimation(pop);
        }
    }
}
