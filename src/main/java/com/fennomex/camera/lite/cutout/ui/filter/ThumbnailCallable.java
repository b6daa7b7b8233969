/*
 * Background job for one filter row's thumbnail: it scales the shared base picture to the row's
 * size and runs the filter effect over it, and ThumbnailContinuation then puts the result on the
 * row.
 */
package com.fennomex.camera.lite.cutout.ui.filter;

import android.graphics.Bitmap;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.model.filter.helper.FilterCatalog;

import java.util.concurrent.Callable;

/**
 * Renders a filter's thumbnail: the base picture scaled to w x h with the filter applied.
 */
class ThumbnailCallable implements Callable<Bitmap> {
    private final FilterViewHolder holder;
    private final Filter filter;
    private final int w;
    private final int h;
    private final Bitmap base;

    ThumbnailCallable(FilterViewHolder holder, Filter filter, int w, int h, Bitmap base) {
        this.holder = holder;
        this.filter = filter;
        this.w = w;
        this.h = h;
        this.base = base;
    }

    @Override
    public Bitmap call() {
        // Null when the base is missing or recycled, which the continuation skips; without an
        // effect for the filter, the plain scaled copy is returned.
        if (base == null || base.isRecycled()) {
            return null;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(base, w, h, true);
        FilterEffect effect = FilterCatalog.createFilterEffect(holder.itemView.getContext(), filter);
        return effect == null ? scaled : effect.apply(scaled);
    }
}
