package com.fennomex.camera.lite.sticker;

import android.animation.ValueAnimator;

/**
 * Raises the eraser pen preview above the finger as the animator runs.
 */
class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final StickerView view;

    AnimatorUpdateListener(StickerView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.iconOffset = (Integer) animation.getAnimatedValue();
        view.invalidate();
    }
}
