/*
 * Adds watermark drawing to the image BitmapUtils, handing bitmap, size, orientation and context
 * straight to WatermarkUtils.addWatermark.
 */
package com.fennomex.camera.common.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.fennomex.camera.common.watermark.WatermarkUtils;

public class BitmapUtils extends com.fennomex.camera.common.image.BitmapUtils {

    public static void drawWatermark(Bitmap bitmap, int width, int height, int orientation, Context context) {
        WatermarkUtils.addWatermark(bitmap, width, height, orientation, context);
    }
}
