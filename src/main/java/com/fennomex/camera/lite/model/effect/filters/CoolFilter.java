/*
 * Multiplies red by 0.9 and blue by 1.15, and adds 10 to blue.
 */
package com.fennomex.camera.lite.model.effect.filters;

import android.content.Context;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * Blue cast.
 */
public class CoolFilter extends FilterEffect {
    public CoolFilter(Context context) {
        tint(0.9f, 1f, 1.15f, 0, 0, 10);
    }
}
