package com.pribetix.camera.view.camera;

import android.view.animation.Animation;

/** The preview's cover bars animate while the camera changes; the touch ring is cleared meanwhile. */
class CropAnimationCallback implements Animation.AnimationListener {
    final CameraView view;

    CropAnimationCallback(CameraView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.focusRing.reset();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.onUiStateChanged();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
