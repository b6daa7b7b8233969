/*
 * Decodes image files scaled down by a power of two and rotated upright by EXIF. load runs decode
 * with a 2048 bound on a background thread and delivers the result on the UI thread.
 */
package com.fennomex.camera.lite.cutout.ui.operation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

import bolts.Task;

/**
 * Decodes image files no larger than needed, turned upright by their EXIF orientation.
 */
public class BitmapLoader {
    private static final int MAX_SIZE = 2048;

    public interface BitmapLoaderCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /** Decodes path in the background and hands the result (null on failure) to callback on the UI thread. */
    public static void load(Context context, String path, BitmapLoaderCallback callback) {
        Task.callInBackground(() -> decode(path, MAX_SIZE, MAX_SIZE, true))
                .continueWith(task -> {
                    // An exception in decoding reaches the callback as null, so the callback runs
                    // once either way.
                    callback.onBitmapLoaded(task.isFaulted() ? null : task.getResult());
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /** Decodes path to at most about maxWidth x maxHeight; with rotate, applies the EXIF rotation. */
    public static Bitmap decode(String path, int maxWidth, int maxHeight, boolean rotate) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass reads the size without allocating pixels; a file it cannot read
        // yields no size, so decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample while halving again would still reach the bound: 6000x4000 with a
        // bound of 2048 stops at 2, decoding about 3000x2000, so results can reach nearly twice
        // the bound.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || !rotate) {
            return bitmap;
        }
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are applied; mirrored or other orientations, and a
            // failed EXIF read, leave the picture as decoded.
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException ignored) {
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the input itself, which must not be recycled; only a separate
        // copy frees the original.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
