/*
 * Reacts to a change of bottom tab. From the tab layer's type it sets the background delete
 * button, puts the edit and text tabs back on the base canvas margin, shows or cancels the arrow
 * hint, and reports a tab event. selectedTab holds the last tab so that selecting the same item
 * again does nothing. Nothing here clears it, since close is empty.
 */
package com.fennomex.camera.lite.cutout.ui;

import android.content.Context;
import android.widget.RelativeLayout;

import com.fennomex.camera.common.settings.CameraSettings;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.cutout.listener.EditMenuCallback;
import com.fennomex.camera.lite.cutout.ui.base.CutoutMenuItem;
import com.fennomex.camera.lite.sticker.Sticker;
import com.fennomex.camera.lite.utils.DeviceUtils2;
import com.fennomex.camera.lite.statistics.EventTracker;

import org.ellalor.account.core.helper.AccountManager;

class TabSelectListener implements EditMenuCallback {
    private CutoutMenuItem selectedTab;
    final CutOutEditBoard editor;

    TabSelectListener(CutOutEditBoard board) {
        editor = board;
    }

    @Override
    public void onTabSelected(CutoutMenuItem menuItem) {
        if (menuItem == null) {
            return;
        }
        // Compared by reference; a repeat selection skips both the UI reset and the event.
        if (selectedTab == menuItem) {
            return;
        }
        selectedTab = menuItem;
        boolean needShowArrow = true;
        String eventName = null;
        // the delete button is only offered on the background tab
        if (menuItem.getLayer().type == 101) {
            editor.editCanvasView.setBackgroundDeleteButton(editor.isTransparentBackground);
        } else {
            editor.editCanvasView.setBackgroundDeleteButton(false);
        }
        editor.editCanvasView.setBorder(true);
        // Types 104 and 105 undo any offset the pager scroll callbacks added to the base margin.
        if (menuItem.getLayer().type == 104
                || menuItem.getLayer().type == 105) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editor.editCanvasView.getLayoutParams();
            layoutParams.bottomMargin = editor.bottomMargin;
            editor.editCanvasView.setLayoutParams(layoutParams);
        }
        // Types 101, 102 and 103 keep needShowArrow true, while 104, 105 and unknown types turn it
        // off. An unknown type also leaves eventName null, and that null is still reported.
        switch (menuItem.getLayer().type) {
            case 101:
                eventName = "tab_background";
                break;
            case 102:
                eventName = "tab_import";
                break;
            case 103:
                eventName = "tab_sticker";
                break;
            case 105:
                needShowArrow = false;
                eventName = "tab_text";
                break;
            case 104:
                needShowArrow = false;
                // On the edit tab with showStickerDotGuide set, the panel selects the menu of the
                // canvas's current sticker.
                if (editor.showStickerDotGuide) {
                    Sticker info = editor.editCanvasView.getCurrentStickerInfo();
                    OperationMenuController controller = editor.operationHelper.findEditorBySticker(info);
                    editor.operationPanel.notifyOperationChanged(controller);
                }
                eventName = "tab_edit";
                break;
            default:
                needShowArrow = false;
                break;
        }
        if (needShowArrow) {
            // shouldShowArrowHint decides whether the hint plays, and any tab without the arrow
            // cancels a hint that may be running.
            if (DeviceUtils2.shouldShowArrowHint(editor.activity.getApplication())) {
                editor.editCanvasView.playArrowHint();
            }
        } else {
            editor.editCanvasView.cancelArrowHint();
        }
        Context context = MainApplication.getAppContext();
        CameraSettings settings = CameraSettings.getInstance(context);
        // publish event
        EventTracker.report("cutout_edit_function",
                editor.fromSource,
                null,
                AccountManager.isLogin(context) ? "login" : "not_login",
                null,
                settings.getDeviceId(),
                eventName);
    }

    @Override
    public void close() {

    }
}
