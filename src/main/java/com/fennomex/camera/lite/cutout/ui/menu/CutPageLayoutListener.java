/*
 * Waits for the asset tab's next global layout, then unregisters itself so it runs once. It shows
 * a membership popup anchored to the drag layout and stores it in the tab, which can then dismiss
 * it.
 */
package com.fennomex.camera.lite.cutout.ui.menu;

import android.app.Activity;
import android.view.ViewTreeObserver;

import com.fennomex.camera.lite.credit.member.MemberManager;

class CutPageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AssetTab owner;

    CutPageLayoutListener(AssetTab assetTab) {
        owner = assetTab;
    }

    @Override
    public void onGlobalLayout() {
        if (owner.dragLayout == null) {
            return;
        }
        owner.dragLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        Activity locatedIn = (Activity) owner.context;
        if (locatedIn != null) {
            owner.popup = MemberManager.PopupHelper.showPopup(locatedIn, owner.dragLayout, "cutout_cut_page", 0);
        }
    }
}
