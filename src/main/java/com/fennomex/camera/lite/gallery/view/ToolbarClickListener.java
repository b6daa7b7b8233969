/*
 * Treats a click on the toolbar as the back key by calling the picker activity's onBackPressed.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {
    private final SelectPhotoActivity activity;

    ToolbarClickListener(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
