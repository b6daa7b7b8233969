// Stands in for the remote art-filter (style) service: each style is rendered here, its look derived from the number
// in its key (ART01-ART24): a hue turn and stronger colour; the original style ("OR") leaves the photo as it is.
package com.fennomex.camera.lite.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.fennomex.camera.lite.model.filter.helper.Filter;

public class FilterHelper {
    public FilterHelper(Context context) {
    }

    /** The key a filter is known by to the art-filter service. */
    public static String toKey(Filter filter) {
        return filter == null ? "" : filter.code;
    }

    public Bitmap apply(String key, Bitmap source) {
        String digits = key == null ? "" : key.replaceAll("\\D", "");
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        if (digits.isEmpty()) {
            return out;
        }
        int n = Integer.parseInt(digits);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setRotate(n % 3, n * 15);
        ColorMatrix saturation = new ColorMatrix();
        saturation.setSaturation(1 + (n % 4) * 0.3f);
        matrix.postConcat(saturation);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out;
    }
}
