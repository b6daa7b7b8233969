/*
 * Both helpers are reached through the single Companion instance; prepareBitmap can return the
 * very bitmap passed in.
 */
package com.fennomex.camera.lite.faceswap.util;

import android.content.Context;
import android.graphics.Bitmap;

/** Sizing of photos for face swap: at most the screen's long side, even width, ARGB. */
public class FaceSwapBitmapUtils {
    public static final Companion Companion = new Companion();

    public static class Companion {
        public float getMaxSize(Context context) {
            return Math.max(context.getResources().getDisplayMetrics().widthPixels,
                    context.getResources().getDisplayMetrics().heightPixels);
        }

        public Bitmap prepareBitmap(Bitmap bitmap) {
            if (bitmap == null) {
                return null;
            }
            // Clearing the lowest bit rounds an odd width down: 1081 becomes 1080, and one column
            // on the right is cropped.
            int width = bitmap.getWidth() & ~1;
            Bitmap result = width == bitmap.getWidth() ? bitmap : Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.getHeight());
            // The input itself comes back when its width is already even and it is ARGB_8888; any
            // other config is copied into a mutable ARGB_8888 bitmap.
            return result.getConfig() == Bitmap.Config.ARGB_8888 ? result : result.copy(Bitmap.Config.ARGB_8888, true);
        }
    }
}
