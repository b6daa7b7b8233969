/*
 * Layout listener that removes itself on the first global layout, then scrolls the fragment's grid
 * to position 0 with no offset.
 */
package com.fennomex.camera.lite.store.fragment;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;

/** Once laid out, scrolls the page back to its top (one time). */
final class ScrollRestoreListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final TabResourceFragment fragment;

    ScrollRestoreListener(TabResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.getView() != null) {
            // Removing first keeps later layouts, such as those from paging, from jumping back to
            // the top.
            fragment.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        GridLayoutManager lm = TabResourceFragment.accessLayoutManager(fragment);
        if (lm != null) lm.scrollToPositionWithOffset(0, 0);
    }
}
