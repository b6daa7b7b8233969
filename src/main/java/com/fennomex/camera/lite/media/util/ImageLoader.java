/*
 * Decodes a photo at reduced size, then scales and rotates it so that the upright picture fits the
 * given box. A bounds-only pass picks a power-of-two sample size, a second pass decodes, and the
 * EXIF orientation drives the final matrix.
 */
package com.fennomex.camera.lite.media.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/** Decodes a photo file no larger than the given box, turned upright by its EXIF orientation. */
public class ImageLoader {
    public static Bitmap decodeBitmap(String path, float maxWidth, float maxHeight, boolean mutable) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles while the halved size still reaches the box. For example, at 4000 wide with
        // maxWidth 1000, 2000 and 1000 reach it but 500 doesn't, so the sample size is 4 if the
        // height also fits.
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth || options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inMutable = mutable;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degrees = rotation(path);
        // For 90 and 270 the upright picture's width is the bitmap's height, so the fit uses the
        // swapped sides.
        boolean swap = degrees == 90 || degrees == 270;
        float width = swap ? bitmap.getHeight() : bitmap.getWidth();
        float height = swap ? bitmap.getWidth() : bitmap.getHeight();
        // Never above 1, so the picture only shrinks; for example, 1000x750 turned 90 into a
        // 1000x800 box gives min(1000/750, 800/1000) = 0.8.
        float scale = Math.min(1f, Math.min(maxWidth / width, maxHeight / height));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        // With no scaling and no rotation, the decoded bitmap is returned as it is.
        return matrix.isIdentity() ? bitmap : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int rotation(String path) {
        try {
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            return o == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            return 0;
        }
    }
}
