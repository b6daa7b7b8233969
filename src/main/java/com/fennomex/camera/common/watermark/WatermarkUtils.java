package com.fennomex.camera.common.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws the app's name in the bottom corner of a saved picture.
 */
public class WatermarkUtils {

    /** Draws on bitmap (mutable) sized width x height; orientation is the picture's rotation in degrees. */
    public static void addWatermark(Bitmap bitmap, int width, int height, int orientation, Context context) {
        if (bitmap == null || !bitmap.isMutable() || context == null) {
            return;
        }
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setAlpha(200);
        paint.setTextSize(Math.max(12f, Math.min(width, height) / 30f));
        paint.setShadowLayer(2f, 1f, 1f, Color.argb(120, 0, 0, 0));
        paint.setTextAlign(Paint.Align.RIGHT);
        float margin = paint.getTextSize() / 2;
        Canvas canvas = new Canvas(bitmap);
        canvas.rotate(-orientation, width / 2f, height / 2f);
        boolean swap = orientation % 180 != 0;
        float rotatedWidth = swap ? height : width;
        float rotatedHeight = swap ? width : height;
        canvas.drawText(label.toString(), (width + rotatedWidth) / 2f - margin,
                (height + rotatedHeight) / 2f - margin, paint);
    }
}
