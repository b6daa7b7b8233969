package com.fennomex.camera.lite.model.edit;

import android.graphics.Rect;

/**
 * What an in-place edit did: the kept rectangle, in pixels of the source image.
 */
public class EditInfo {
    public final Rect cropRect;

    public EditInfo(Rect cropRect) {
        this.cropRect = cropRect;
    }
}
