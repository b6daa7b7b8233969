/*
 * Swaps in a new picture. It stores the picture and its size on the crop and returns the
 * processor's mask, or null when the picture is unusable or there is no processor.
 */
package com.fennomex.camera.lite.cutout.smartcrop;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/**
 * Segments a replacement picture automatically.
 */
class ProcessBitmapTask implements Callable<int[]> {
    private final OperationUISmartCrop crop;
    private final Bitmap bitmap;

    ProcessBitmapTask(OperationUISmartCrop crop, Bitmap bitmap) {
        this.crop = crop;
        this.bitmap = bitmap;
    }

    @Override
    public int[] call() {
        if (bitmap == null || bitmap.isRecycled() || crop.cropProcessor == null) {
            return null;
        }
        // These are set before segmenting so ProcessBitmapContinuation can show the picture and
        // size the mask.
        crop.bitmap = bitmap;
        crop.previewWidth = bitmap.getWidth();
        crop.previewHeight = bitmap.getHeight();
        return crop.cropProcessor.process(bitmap);
    }
}
