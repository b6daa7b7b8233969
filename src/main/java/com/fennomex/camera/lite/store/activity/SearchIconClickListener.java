/*
 * Click listener that shows the search box and starts the shared search animator.
 */
package com.fennomex.camera.lite.store.activity;

import android.view.View;

/** Opens the search box with its grow animation. */
final class SearchIconClickListener implements View.OnClickListener {
    private final SolidStoreActivity activity;

    SearchIconClickListener(SolidStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the animator is missing or already running.
        if (activity.getSearchAnimator() == null || activity.getSearchAnimator().isRunning()) return;
        // Clearing the closing flag makes the end of the animation give the box the keyboard
        // instead of hiding it.
        activity.setSearchBoxClosing(false);
        activity.getSearchBoxView().setVisibility(View.VISIBLE);
        activity.getSearchAnimator().start();
    }
}
