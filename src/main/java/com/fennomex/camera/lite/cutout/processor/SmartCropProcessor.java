package com.fennomex.camera.lite.cutout.processor;

import android.graphics.Bitmap;

import com.fennomex.camera.lite.ai.segment.SmartCropSegmenter;

/**
 * The automatic first cut of the smart crop: the whole picture segmented with no stroke.
 */
public class SmartCropProcessor {

    /** A mask the size of bitmap, 1 where the subject is. */
    public int[] process(Bitmap bitmap) {
        return SmartCropSegmenter.computeMask(bitmap, new int[]{0, 0, bitmap.getWidth() - 1, bitmap.getHeight() - 1},
                null, null, 0);
    }
}
