/*
 * Drives the album grid's container from one animated float: each frame sets its horizontal scale,
 * vertical scale and opacity to the same value, so 0.5 means half size and half opaque.
 */
package com.fennomex.camera.lite.gallery.view;

import android.animation.ValueAnimator;

/** Grows the grid from the tapped album towards full size. */
class AlbumAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
    private final GridFragment fragment;

    AlbumAnimatorUpdate(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        fragment.gridViewParent.setScaleX(scale);
        fragment.gridViewParent.setScaleY(scale);
        fragment.gridViewParent.setAlpha(scale);
    }
}
