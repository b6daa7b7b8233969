package com.fennomex.camera.lite.listener;

import com.fennomex.camera.lite.model.filter.helper.Filter;

/**
 * A filter strip that can step to the next or previous filter (swipes on the preview).
 */
public interface EditListener {
    Filter selectNextFilter();

    Filter selectPreviousFilter();

    /**
     * Told when the strip selects a filter; onFilterApplied follows once it is shown as chosen.
     */
    interface Listener extends com.fennomex.camera.lite.views.Listener {
        void onFilterPreview(Filter filter);

        default void onFilterApplied(Filter filter) {
        }
    }
}
