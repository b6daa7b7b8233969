/*
 * Waits for a layout pass in which the sticker panel has a root view and has finished initViews.
 * It then unregisters itself so it fires only once and stores the member popup shown over the root
 * view, which the panel dismisses later.
 */
package com.fennomex.camera.lite.cutout.ui.sticker;

import android.app.Activity;
import android.view.ViewTreeObserver;

import com.fennomex.camera.lite.credit.member.MemberManager;

class StickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final StickerPanel panel;

    StickerLayoutListener(StickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onGlobalLayout() {
        if (panel.rootView == null) {
            return;
        }
        if (!panel.isReady()) {
            return;
        }
        panel.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        panel.popup = MemberManager.instance.show((Activity) panel.context, panel.rootView,
                "cutout_cut_page", 0);
    }
}
