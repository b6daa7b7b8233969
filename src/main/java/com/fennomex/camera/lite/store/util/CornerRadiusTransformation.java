/*
 * Reuses RoundedCornersTransformation unchanged, passing the same dp radius straight to its
 * constructor.
 */
package com.fennomex.camera.lite.store.util;

import android.content.Context;

public class CornerRadiusTransformation extends com.fennomex.camera.lite.store.image.RoundedCornersTransformation {
    public CornerRadiusTransformation(Context context, int radiusDp) {
        super(context, radiusDp);
    }
}
