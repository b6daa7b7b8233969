/*
 * Sizes the mission page's works pager to the scroll view's height minus the tab container's
 * height.
 */
package com.fennomex.camera.lite.square.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/** The works pager takes the whole height of the scroll view below the tabs. */
final class PagerGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final MissionDetailActivity activity;

    PagerGlobalLayoutListener(MissionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int height = activity.scrollView.getHeight() - activity.tabLayoutContainer.getHeight();
        ViewGroup.LayoutParams lp = activity.viewPager.getLayoutParams();
        // Runs on each layout pass. A non-positive height, as before measuring, is skipped, and an
        // unchanged height skips setLayoutParams, which would request another layout.
        if (height > 0 && lp.height != height) {
            lp.height = height;
            activity.viewPager.setLayoutParams(lp);
        }
    }
}
