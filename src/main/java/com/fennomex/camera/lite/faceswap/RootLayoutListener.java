/*
 * Resets the template panel's vertical offset to zero once, after the root view's first layout.
 */
package com.fennomex.camera.lite.faceswap;

import android.view.ViewTreeObserver;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/** After the first layout the template panel starts open. */
class RootLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FaceSwapEditActivity activity;

    RootLayoutListener(FaceSwapEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so later layouts do not reset a panel the user has moved.
        activity.findViewById(R.id.root_layout).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.findViewById(R.id.drag_layout).setTranslationY(0);
    }
}
