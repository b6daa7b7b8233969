package com.fennomex.camera.lite.cutout.smartcrop;

import android.graphics.Bitmap;

import com.fennomex.camera.lite.cutout.ui.operation.BitmapLoader;

import java.util.concurrent.Callable;

/**
 * Decodes the picture to cut, upright and at most 1280 px on a side.
 */
class LoadImageTask implements Callable<Bitmap> {
    private final OperationUISmartCrop crop;

    LoadImageTask(OperationUISmartCrop crop) {
        this.crop = crop;
    }

    @Override
    public Bitmap call() {
        Bitmap bitmap = BitmapLoader.decode(crop.imagePath, 1280, 1280, true);
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
