package com.fennomex.camera.lite.graffiti.util;

import android.graphics.Bitmap;

public class GraffitiBitmapUtils {
    /**
     * The picture shrunk so its longer side is size pixels (kept in config, ARGB_8888 when null);
     * stretched back over the picture it gives the mosaic pattern.
     */
    public static Bitmap createThumbnail(Bitmap src, Bitmap.Config config, int size) {
        if (src == null) {
            return null;
        }
        float k = (float) size / Math.max(src.getWidth(), src.getHeight());
        Bitmap small = Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * k)),
                Math.max(1, Math.round(src.getHeight() * k)), true);
        return small.copy(config == null ? Bitmap.Config.ARGB_8888 : config, false);
    }
}
