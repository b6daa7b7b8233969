/*
 * Applies each frame's float to the thumbnail's horizontal and vertical scale together, which
 * keeps its aspect ratio; a value of 1.2 draws it 20% larger around its pivot.
 */
package com.fennomex.camera.lite.gallery.view;

import android.animation.ValueAnimator;

/** Scales the tile's thumbnail by the animated value. */
class EnlargeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final CommonSelectablePhotoView view;

    EnlargeUpdateListener(CommonSelectablePhotoView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This cast needs an animator built with float values.
        float scale = (float) animation.getAnimatedValue();
        view.imageView.setScaleX(scale);
        view.imageView.setScaleY(scale);
    }
}
