/*
 * Click listener that calls onPipRequested on the bottom layout, but only when
 * ClickUtils.canClick() returns true. All other taps are ignored.
 */
package com.pribetix.camera.view.bottom;

import android.view.View;

import com.fennomex.camera.lite.utils.ClickUtils;

/** Takes the picture (the shutter button). */
class TakePictureClickListener implements View.OnClickListener {
    final CameraBottomLayout layout;

    TakePictureClickListener(CameraBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.canClick()) {
            layout.onPipRequested();
        }
    }
}
