/*
 * Sizes an ErrorView from a single layout pass of the RecyclerView that holds it.
 */
package com.fennomex.camera.lite.feed.views;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/** Once laid out, the error row fills the rest of the list's height. */
final class ErrorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ErrorView errorView;
    private final RecyclerView recyclerView;

    ErrorLayoutListener(ErrorView errorView, RecyclerView recyclerView) {
        this.errorView = errorView;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first, so the resize runs on one layout pass only and setting
        // new params cannot trigger it again.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // For a list 1200 high with the row's top at 300, the row becomes 900. A result of zero or
        // less, missing params or an unchanged height leave the row alone.
        int height = recyclerView.getHeight() - errorView.getTop();
        ViewGroup.LayoutParams lp = errorView.getLayoutParams();
        if (height > 0 && lp != null && lp.height != height) {
            lp.height = height;
            errorView.setLayoutParams(lp);
        }
    }
}
