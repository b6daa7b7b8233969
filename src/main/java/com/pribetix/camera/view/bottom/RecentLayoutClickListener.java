package com.pribetix.camera.view.bottom;

import android.view.View;

import com.fennomex.camera.lite.utils.ClickUtils;

/** Opens the latest photo in the gallery. */
class RecentLayoutClickListener implements View.OnClickListener {
    final CameraBottomLayout layout;

    RecentLayoutClickListener(CameraBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.canClick()) {
            layout.requestComposition();
        }
    }
}
