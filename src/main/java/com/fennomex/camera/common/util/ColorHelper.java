package com.fennomex.camera.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class ColorHelper {
    /**
     * The colour a drawable shows: a ColorDrawable's colour, else the drawable drawn into one pixel.
     */
    public static int getDrawableColor(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor();
        }
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 1, 1);
        drawable.draw(new Canvas(pixel));
        return pixel.getPixel(0, 0);
    }
}
