package com.fennomex.camera.lite.sticker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One eraser stroke on a picture sticker: its path in view coordinates, the sticker matrix it was
 * drawn under, its width and pen (0 soft edge, 1 hard edge). The statics hold the pen sizes in px.
 */
public class StrokeLayout2 {
    public static int baseSize = dp(10);
    public static int sizeScale = dp(40);
    private static int maxOffset = dp(50);

    public final Path path = new Path();
    public Matrix matrix;
    public int size;
    public int penType;

    public StrokeLayout2() {
    }

    public StrokeLayout2(int penType, int size, Matrix matrix) {
        this.penType = penType;
        this.size = size;
        this.matrix = new Matrix(matrix);
    }

    private static int dp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Sizes the pen for the display of context. */
    public static void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        baseSize = Math.round(10 * density);
        sizeScale = Math.round(40 * density);
        maxOffset = Math.round(50 * density);
    }

    /** How far above the finger the pen is drawn, in px. */
    public static int getMaxOffset() {
        return maxOffset;
    }

    public StrokeLayout2 copy() {
        StrokeLayout2 stroke = new StrokeLayout2();
        stroke.copyFrom(this);
        return stroke;
    }

    public void copyFrom(StrokeLayout2 other) {
        path.set(other.path);
        matrix = other.matrix == null ? null : new Matrix(other.matrix);
        size = other.size;
        penType = other.penType;
    }
}
