package com.fennomex.camera.lite.store.util;

import android.graphics.Bitmap;

/**
 * A short key telling pictures apart: its size and a hash of a 16x16 grid of its pixels.
 */
public class BitmapKeyUtils {
    public static String computeKey(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        long hash = 1125899906842597L;
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                hash = 31 * hash + bitmap.getPixel(x * (w - 1) / 15, y * (h - 1) / 15);
            }
        }
        return w + "x" + h + "_" + Long.toHexString(hash);
    }
}
