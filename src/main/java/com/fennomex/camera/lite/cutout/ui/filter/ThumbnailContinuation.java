/*
 * Runs after a ThumbnailCallable and shows its bitmap on the row it was started for.
 */
package com.fennomex.camera.lite.cutout.ui.filter;

import android.graphics.Bitmap;

import com.fennomex.camera.lite.model.filter.helper.Filter;

import bolts.Continuation;
import bolts.Task;

/**
 * Shows a rendered thumbnail if the row still shows the filter it was made for.
 */
class ThumbnailContinuation implements Continuation<Bitmap, Void> {
    private final FilterViewHolder holder;
    private final Filter filter;

    ThumbnailContinuation(FilterViewHolder holder, Filter filter) {
        this.holder = holder;
        this.filter = filter;
    }

    @Override
    public Void then(Task<Bitmap> task) {
        Bitmap bitmap = task.getResult();
        Object tag = holder.iconView.getTag();
        // Rows are reused while scrolling; the icon's tag holds the id of the filter now bound, so
        // a mismatch means the bitmap arrived late and is dropped.
        if (bitmap != null && tag instanceof Integer && (Integer) tag == filter.id) {
            holder.iconView.setImageBitmap(bitmap);
        }
        return null;
    }
}
