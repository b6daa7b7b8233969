package com.fennomex.camera.lite.faceswap;

import android.view.View;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/** A tap on the panel's handle opens the template panel fully. */
class TopFlagClickListener implements View.OnClickListener {
    final FaceSwapEditActivity activity;

    TopFlagClickListener(FaceSwapEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(R.id.drag_layout).animate().translationY(0).setDuration(200).start();
    }
}
