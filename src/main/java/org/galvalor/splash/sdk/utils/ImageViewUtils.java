/*
 * Reads the screen's width and height from the context's display metrics, and puts a drawable on
 * an image view.
 */
package org.galvalor.splash.sdk.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Screen size and image helpers of the splash views.
 */
public class ImageViewUtils {
    public static int getScreenWidth(Context context) {
        // The value comes from the context's resources and is in raw pixels, not dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void setImage(Drawable drawable, ImageView view) {
        view.setImageDrawable(drawable);
    }
}
