package com.fennomex.camera.lite.faceswap;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.store.view.DragFrameLayout;

/** The panel's handle points down while open and up while folded. */
class DragStateChangeListener implements DragFrameLayout.OnStateChangeListener {
    final FaceSwapEditActivity activity;

    DragStateChangeListener(FaceSwapEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int state) {
        activity.findViewById(R.id.view_top_flag).setRotation(state == 1 ? 0 : 180);
    }
}
