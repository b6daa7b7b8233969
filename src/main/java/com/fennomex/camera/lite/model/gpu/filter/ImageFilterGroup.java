/*
 * Chains effects: apply feeds the source bitmap through each added effect in insertion order, each
 * effect taking the previous one's output, and release frees every effect and then empties the
 * list.
 */
package com.fennomex.camera.lite.model.gpu.filter;

import android.graphics.Bitmap;

import com.fennomex.camera.lite.model.effect.filter.FilterEffect;

import java.util.ArrayList;
import java.util.List;

/** Effects applied one after another. */
public class ImageFilterGroup extends FilterEffect {
    private final List<FilterEffect> filters = new ArrayList<>();

    public void addFilter(FilterEffect filter) {
        filters.add(filter);
    }

    /**
     * Returns the backing list itself, so additions or removals made through it change what apply
     * runs.
     */
    public List<FilterEffect> getFilters() {
        return filters;
    }

    public boolean isEmpty() {
        return filters.isEmpty();
    }

    @Override
    public Bitmap apply(Bitmap src) {
        // With no filters added, the source bitmap itself is returned unchanged.
        Bitmap result = src;
        for (FilterEffect filter : filters) {
            result = filter.apply(result);
        }
        return result;
    }

    @Override
    public void release() {
        for (FilterEffect filter : filters) {
            filter.release();
        }
        // Clearing after release means a later apply passes the bitmap through untouched.
        filters.clear();
    }
}
