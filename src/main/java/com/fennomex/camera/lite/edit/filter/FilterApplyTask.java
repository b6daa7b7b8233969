/*
 * Applies the effect to the filter list's base bitmap and then releases the effect, so each effect
 * object serves one call.
 */
package com.fennomex.camera.lite.edit.filter;

import android.graphics.Bitmap;

import com.fennomex.camera.lite.model.effect.filter.FilterEffect;

import java.util.concurrent.Callable;

/**
 * Renders the chosen filter over the panel's unfiltered bitmap.
 */
class FilterApplyTask implements Callable<Bitmap> {
    final FilterPanel panel;
    final FilterEffect effect;

    FilterApplyTask(FilterPanel panel, FilterEffect effect) {
        this.panel = panel;
        this.effect = effect;
    }

    @Override
    public Bitmap call() {
        Bitmap base = panel.filterList.getBaseBitmap();
        // With no effect or no base, the base itself is returned (possibly null), so choosing no
        // effect shows the unfiltered photo.
        if (effect == null || base == null) {
            return base;
        }
        Bitmap result = effect.apply(base);
        effect.release();
        return result;
    }
}
