/*
 * Builds one filter preview. The source bitmap is scaled so it covers the requested thumbnail
 * size, then the effect that the filter catalog makes for the filter is applied to it. The holder
 * only supplies the context for making that effect.
 */
package com.fennomex.camera.lite.views;

import android.graphics.Bitmap;

import com.fennomex.camera.lite.model.effect.filter.FilterEffect;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.model.filter.helper.FilterCatalog;

import java.util.concurrent.Callable;

/**
 * A preview of the filter: the base bitmap scaled to the thumbnail size with the filter applied.
 */
class ThumbnailLoadTask implements Callable<Bitmap> {
    final FilterViewHolder holder;
    final Filter filter;
    final int height, width;
    final Bitmap bitmap;

    ThumbnailLoadTask(FilterViewHolder holder, Filter filter, int height, int width, Bitmap bitmap) {
        this.holder = holder;
        this.filter = filter;
        this.height = height;
        this.width = width;
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap call() {
        // A missing or recycled source yields null instead of a thumbnail, because a recycled
        // bitmap cannot be read.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // The larger ratio makes the result cover the target on both sides: a 400×300 source for
        // 100×100 gives k = max(0.25, 0.333), so 133×100. Each side is at least 1 pixel.
        float k = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * k)),
                Math.max(1, Math.round(bitmap.getHeight() * k)), true);
        FilterEffect effect = FilterCatalog.createFilterEffect(holder.context, filter);
        // When the catalog has no effect for this filter, the plain scaled bitmap is returned.
        return effect == null ? thumb : effect.apply(thumb);
    }
}
