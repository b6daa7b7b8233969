package com.fennomex.camera.lite.ad.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Light grey rounded box shown while an image loads or when it fails.
 */
public class PlaceholderDrawable extends GradientDrawable {
    public PlaceholderDrawable(Context context) {
        setColor(Color.rgb(238, 238, 238));
        setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
    }
}
