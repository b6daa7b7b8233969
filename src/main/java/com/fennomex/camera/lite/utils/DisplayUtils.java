/*
 * Converts dp and sp to whole pixels, rounding by adding 0.5 before truncating: 11 dp at density
 * 1.5 is 16.5, which becomes 17. The sp conversion follows the user's font scale.
 */
package com.fennomex.camera.lite.utils;

import android.content.Context;

public class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
