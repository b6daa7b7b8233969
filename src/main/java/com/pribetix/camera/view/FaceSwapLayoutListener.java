package com.pribetix.camera.view;

import android.view.ViewTreeObserver;

/** Places the hint and shutter once the shutter has its size; runs once. */
class FaceSwapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FaceSwapCameraFragment fragment;

    FaceSwapLayoutListener(FaceSwapCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.takePictureButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.layoutBottomControls();
    }
}
