/*
 * Exposes the ai.segment SmartCropSegmenter under this package, passing the context straight
 * through.
 */
package com.fennomex.camera.lite.segment.model;

import android.content.Context;

public class SmartCropSegmenter extends com.fennomex.camera.lite.ai.segment.SmartCropSegmenter {
    public SmartCropSegmenter(Context context) {
        super(context);
    }
}
