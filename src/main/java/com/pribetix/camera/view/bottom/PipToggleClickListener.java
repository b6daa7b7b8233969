/*
 * Toggles the activity's poster_pip view between GONE and VISIBLE on throttled clicks, leaving an
 * INVISIBLE view as it is. The view is looked up once in the host activity and cached on the
 * layout, so the layout's context must be an Activity.
 */
package com.pribetix.camera.view.bottom;

import android.app.Activity;
import android.view.View;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.utils.ClickUtils;

class PipToggleClickListener implements View.OnClickListener {
    final CameraBottomLayout layout;

    PipToggleClickListener(CameraBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.canClick()) {
            return;
        }

        if (layout.posterPipView == null) {
            layout.posterPipView = ((Activity) layout.getContext()).findViewById(R.id.poster_pip);
        }

        if (layout.posterPipView.getVisibility() == View.GONE) {
            layout.posterPipView.setVisibility(View.VISIBLE);
        } else if (layout.posterPipView.getVisibility() == View.VISIBLE) {
            layout.posterPipView.setVisibility(View.GONE);
        }
    }
}
