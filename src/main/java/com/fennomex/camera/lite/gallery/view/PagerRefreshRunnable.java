/*
 * Refreshes the preview pager from photoPaths and keeps the user on the photo they were viewing.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;

/** Shows the loaded paths in the pager, on the page of the current path. */
class PagerRefreshRunnable implements Runnable {
    private final PhotoPreviewActivity activity;

    PagerRefreshRunnable(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipped once the activity is finishing, so no views are touched on a screen that is
        // closing.
        if (activity.isFinishing()) {
            return;
        }
        activity.initPager();
        // indexOf returns -1 when currentPath is null or no longer listed; the max then moves to
        // the first page.
        int index = Math.max(0, activity.photoPaths.indexOf(activity.currentPath));
        activity.adapter.setImages(activity.photoPaths, index);
        activity.mNoPhotoLayout.setVisibility(activity.photoPaths.isEmpty() ? View.VISIBLE : View.GONE);
        activity.goToPage(index);
        // With an empty list there is nothing to read, so currentPath keeps its old value.
        if (!activity.photoPaths.isEmpty()) {
            activity.currentPath = activity.photoPaths.get(index);
        }
        activity.updateSelectState();
    }
}
