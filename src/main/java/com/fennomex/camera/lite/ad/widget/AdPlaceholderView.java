package com.fennomex.camera.lite.ad.widget;

import android.content.Context;

/**
 * Placeholder of an ad icon while it loads.
 */
public class AdPlaceholderView extends PlaceholderDrawable {
    public AdPlaceholderView(Context context) {
        super(context);
    }
}
