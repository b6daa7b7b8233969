/*
 * Tints with offsets on all channels, then slightly lowers contrast and raises saturation on the
 * tinted result.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Pink-warm and faded.
 */
public class NashvilleFilter extends FilterEffect {
    public NashvilleFilter(Context context) {
        tint(1.05f, 0.95f, 0.85f, 25, 10, 30);
        adjust(0, 0.95f, 1.1f);
    }
}
