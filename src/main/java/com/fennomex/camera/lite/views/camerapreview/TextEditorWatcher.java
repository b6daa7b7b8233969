package com.fennomex.camera.lite.views.camerapreview;

import android.view.animation.Animation;

/** When the cover bars have closed, the new crop is applied and the preview goes live again. */
class TextEditorWatcher implements Animation.AnimationListener {
    final CameraFaceSwapView view;

    TextEditorWatcher(CameraFaceSwapView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.mainHandler.sendEmptyMessage(2);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
