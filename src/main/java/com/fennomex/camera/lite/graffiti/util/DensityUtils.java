package com.fennomex.camera.lite.graffiti.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp/px conversions for the drawing tools and the views that size themselves
 * from the screen.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 0 for a screen up to 16:9, 1 for a taller one (18:9 and up).
     */
    public static int getScreenType(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        int shortSide = Math.max(1, Math.min(dm.widthPixels, dm.heightPixels));
        return longSide * 9 > shortSide * 16 + 9 ? 1 : 0;
    }

    /**
     * Density bucket of the screen (its dpi), which picks the size set of the drawing assets.
     */
    public static int getGraffitiId(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
