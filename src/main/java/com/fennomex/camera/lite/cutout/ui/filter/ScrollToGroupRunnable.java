package com.fennomex.camera.lite.cutout.ui.filter;

/**
 * Scrolls the filter list so the first filter of a group comes to the start.
 */
class ScrollToGroupRunnable implements Runnable {
    private final FilterListViewLayout layout;
    private final String group;

    ScrollToGroupRunnable(FilterListViewLayout layout, String group) {
        this.layout = layout;
        this.group = group;
    }

    @Override
    public void run() {
        layout.filterList.smoothScrollBy(layout.getScrollOffsetForIndex(layout.findGroupPosition(group)), 0);
    }
}
