package com.pribetix.camera.view;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/** With no photo yet, the gallery button shows its plain icon. */
class UiDelayCallback implements Runnable {
    final CameraFragment fragment;

    UiDelayCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.recentImageView != null) {
            fragment.recentImageView.setImageResource(R.drawable.camera_recent_empty);
        }
    }
}
