package com.fennomex.camera.lite.listener;

import android.graphics.Bitmap;

import com.fennomex.camera.lite.model.edit.EditInfo;

/**
 * Source and receiver of an in-place edit (the crop overlay): gives the current image and takes
 * the edited one.
 */
public interface EditCallback {
    Bitmap getCurrentImage();

    void onBitmapChanged(Bitmap bitmap, EditInfo editInfo);

    void onLabelChanged(String label);
}
