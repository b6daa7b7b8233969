package com.fennomex.camera.lite.gallery.view;

import android.animation.ValueAnimator;

/** Insets the tile by the animated padding, so a selected tile shows a frame. */
class SelectUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final CommonSelectablePhotoView view;

    SelectUpdateListener(CommonSelectablePhotoView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int padding = (int) animation.getAnimatedValue();
        view.itemLayout.setPadding(padding, padding, padding, padding);
    }
}
