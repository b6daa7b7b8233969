/*
 * Produces the automatic first mask by running the crop processor over the loaded bitmap. It
 * returns null when there is no live bitmap or no processor.
 */
package com.fennomex.camera.lite.cutout.smartcrop;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/**
 * The automatic first cut of the loaded picture.
 */
class SmartCropTask implements Callable<int[]> {
    private final OperationUISmartCrop crop;

    SmartCropTask(OperationUISmartCrop crop) {
        this.crop = crop;
    }

    @Override
    public int[] call() {
        Bitmap bitmap = crop.bitmap;
        if (bitmap == null || bitmap.isRecycled() || crop.cropProcessor == null) {
            return null;
        }
        crop.isProcessing = true;
        try {
            return crop.cropProcessor.process(bitmap);
        } finally {
            crop.isProcessing = false;
        }
    }
}
