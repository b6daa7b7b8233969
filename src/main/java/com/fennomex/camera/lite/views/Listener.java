package com.fennomex.camera.lite.views;

import com.fennomex.camera.lite.model.filter.helper.Filter;

/**
 * Told about the filter chosen in a filter strip.
 */
public interface Listener {
    void onFilterSelected(Filter filter);

    default void onFilterChanged(Filter filter) {
    }
}
