package com.fennomex.camera.lite.model.filter.effect;

import android.graphics.Bitmap;

import com.fennomex.camera.lite.model.effect.filters.FlashEyeFilter;
import com.fennomex.camera.lite.model.filter.base.FilterEffect;

/**
 * The flash look of the filter list, offered as a warp entry.
 */
public class FlashEyeFilterEffect extends FilterEffect {
    @Override
    public Bitmap apply(Bitmap src) {
        return new FlashEyeFilter().apply(src);
    }
}
