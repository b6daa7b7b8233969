/*
 * Each public method builds an anti-aliased stroke paint through one helper, and the paints differ
 * only in width and colour.
 */
package com.fennomex.camera.lite.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Paints of the crop grid: thin inner lines, the frame and the thick corners.
 */
public class PaintFactory {

    private static Paint line(Resources res, float dp, int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        // Width is given in dp and scaled by screen density: 3 dp on a density-2 screen draws a
        // 6-pixel stroke.
        p.setStrokeWidth(dp * res.getDisplayMetrics().density);
        p.setColor(color);
        return p;
    }

    public static Paint createGridLinePaint(Resources res) {
        // Alpha 0x99 (about 60%) keeps inner lines fainter than the frame.
        return line(res, 0.5f, 0x99FFFFFF);
    }

    public static Paint createFramePaint(Resources res) {
        return line(res, 1f, Color.WHITE);
    }

    public static Paint createCornerPaint(Resources res) {
        return line(res, 3f, Color.WHITE);
    }
}
