/*
 * Multiplies red by 1.12, green by 1.03 and blue by 0.88, with no offsets.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Orange cast.
 */
public class WarmFilter extends FilterEffect {
    public WarmFilter(Context context) {
        tint(1.12f, 1.03f, 0.88f, 0, 0, 0);
    }
}
