package com.fennomex.camera.lite.listeners;

import com.fennomex.camera.lite.model.filter.helper.Filter;

/**
 * A filter strip that takes the filter tapped in its list as its selection.
 */
public interface FilterChangeListener extends com.fennomex.camera.lite.listener.FilterChangeListener {
    void setSelectedFilter(Filter filter);

    @Override
    default void onFilterChanged(Filter filter) {
        setSelectedFilter(filter);
    }
}
