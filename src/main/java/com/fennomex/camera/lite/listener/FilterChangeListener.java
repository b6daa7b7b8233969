/*
 * Filter callback; by default a selection is handled as a change.
 */
package com.fennomex.camera.lite.listener;

import com.fennomex.camera.lite.model.filter.helper.Filter;

public interface FilterChangeListener {
    void onFilterChanged(Filter filter);

    default void onFilterSelected(Filter filter) {
        onFilterChanged(filter);
    }
}
