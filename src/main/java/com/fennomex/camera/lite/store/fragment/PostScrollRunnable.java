/*
 * Runnable that asks its TabResourceFragment to report the visible items when it runs.
 */
package com.fennomex.camera.lite.store.fragment;

/** After layout: report the items on screen. */
final class PostScrollRunnable implements Runnable {
    private final TabResourceFragment fragment;

    PostScrollRunnable(TabResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TabResourceFragment.accessReportVisibleItems(fragment);
    }
}
