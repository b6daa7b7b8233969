/*
 * Configures inherited sepia, adjust and tint steps at construction; with no mapping overridden,
 * the base class applies them.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Faded sepia.
 */
public class NostalgiaFilter extends FilterEffect {
    public NostalgiaFilter(Context context) {
        sepia(0.4f);
        adjust(0, 0.85f, 0.8f);
        tint(1f, 1f, 0.9f, 15, 10, 0);
    }
}
