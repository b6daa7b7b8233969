package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Bright, low contrast with a pink touch.
 */
public class DelicateFilter extends FilterEffect {
    public DelicateFilter(Context context) {
        adjust(15, 0.9f, 0.85f);
        tint(1.05f, 1f, 1.03f, 5, 0, 5);
    }
}
