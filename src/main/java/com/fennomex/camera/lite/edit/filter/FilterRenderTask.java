package com.fennomex.camera.lite.edit.filter;

/**
 * Once the preview has the photo, selects the list's default filter, which renders it.
 */
class FilterRenderTask implements Runnable {
    final FilterPanel panel;

    FilterRenderTask(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        if (panel.filterApplied) {
            panel.filterList.selectDefaultFilter();
        }
    }
}
