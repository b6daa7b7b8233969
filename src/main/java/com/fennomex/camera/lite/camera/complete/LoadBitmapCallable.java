/*
 * Decodes the fragment's image path in two passes: first the bounds only, then a power-of-two
 * subsampled decode.
 */
package com.fennomex.camera.lite.camera.complete;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import java.util.concurrent.Callable;

/** Decodes the captured photo, halving its size until it fits twice the screen. */
class LoadBitmapCallable implements Callable<Bitmap> {
    final CameraCompleteFragment fragment;

    LoadBitmapCallable(CameraCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Bitmap call() {
        String path = fragment.imagePath;
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only outWidth and outHeight are filled here; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        Point screen = fragment.getDisplaySize();
        int limit = Math.max(screen.x, screen.y) * 2;
        options.inSampleSize = 1;
        // Doubles until the longer side fits; a 1080x1920 screen gives a limit of 3840, so an
        // 8000-pixel side ends at sample size 4 (2000).
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > limit) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
