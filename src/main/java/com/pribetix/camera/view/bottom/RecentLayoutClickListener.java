package com.pribetix.camera.view.bottom;

import android.view.View;


/** Opens the latest photo in the gallery. */
class RecentLayoutClickListener implements View.OnClickListener {
    final CameraBottomLayout layout;

    RecentLayoutClickListener(CameraBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The page checks the double-tap guard itself.
        layout.requestComposition();
    }
}
