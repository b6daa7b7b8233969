package com.fennomex.camera.lite.cutout.ui.filter;

import com.fennomex.camera.lite.listener.FilterChangeListener;
import com.fennomex.camera.lite.model.filter.helper.Filter;

/**
 * Hands a filter picked in the list to the panel's editor.
 */
class FilterPanelListener implements FilterChangeListener {
    private final FilterPanel panel;

    FilterPanelListener(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onFilterChanged(Filter filter) {
        if (panel.cutoutEditor != null) {
            panel.cutoutEditor.selectFilter(filter);
        }
    }
}
