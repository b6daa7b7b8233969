/*
 * Its call() turns the filter into a key with FilterHelper.toKey and returns what view.helper
 * produces for that key from the view's scaledBitmap.
 */
package com.fennomex.camera.lite.artfilter;

import android.graphics.Bitmap;

import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.utils.FilterHelper;

import java.util.concurrent.Callable;

/**
 * Runs the art filter on the device over the shown photo.
 */
class GlobalLayoutListener implements Callable<Bitmap> {
    final ArtFilterShowView view;
    final Filter filter;

    GlobalLayoutListener(ArtFilterShowView view, Filter filter) {
        this.view = view;
        this.filter = filter;
    }

    @Override
    public Bitmap call() {
        return view.helper.apply(FilterHelper.toKey(filter), view.scaledBitmap);
    }
}
