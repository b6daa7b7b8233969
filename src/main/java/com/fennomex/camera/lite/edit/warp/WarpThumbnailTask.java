/*
 * Callable that builds an entry thumbnail: the photo is cut to a square, scaled to the cell size
 * and run through the entry's effect.
 */
package com.fennomex.camera.lite.edit.warp;

import android.graphics.Bitmap;

import com.fennomex.camera.lite.model.filter.base.FilterEffect;

import java.util.concurrent.Callable;

/**
 * A square thumbnail of the photo with the entry's effect at its default settings.
 */
class WarpThumbnailTask implements Callable<Bitmap> {
    final WarpAdapter adapter;
    final FilterEffect effect;
    final int width, height;
    final Bitmap source;

    WarpThumbnailTask(WarpAdapter adapter, FilterEffect effect, int width, int height, Bitmap source) {
        this.adapter = adapter;
        this.effect = effect;
        this.width = width;
        this.height = height;
        this.source = source;
    }

    @Override
    public Bitmap call() {
        // Each side is at least 1, so a zero-sized cell still gives a valid bitmap size; the
        // square cut keeps the thumbnail from being stretched.
        Bitmap thumb = Bitmap.createScaledBitmap(WarpEditView.cropToSquare(source), Math.max(1, width), Math.max(1, height), true);
        return effect.apply(thumb);
    }
}
