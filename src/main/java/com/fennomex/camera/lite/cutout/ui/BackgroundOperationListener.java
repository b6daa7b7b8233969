/*
 * Reacts to the canvas's background delete action by undoing the background set from the material
 * pages. It works only while the board's isTransparentBackground flag is set: it removes the
 * stickerMode operation from the panel, clears the flag and restores the canvas through
 * showTranslateBackground, then pushes a history snapshot and refreshes undo and redo. Everything
 * it touches belongs to the CutOutEditBoard it is given.
 */
package com.fennomex.camera.lite.cutout.ui;

import android.content.Context;

import com.fennomex.camera.common.settings.CameraSettings;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.cutout.data.CutOutStateItem;
import com.fennomex.camera.lite.statistics.EventTracker;

import org.ellalor.account.core.helper.AccountManager;

class BackgroundOperationListener implements CutOutEditCanvasView.IBackgroundOperationListener {
    final CutOutEditBoard editor;

    BackgroundOperationListener(CutOutEditBoard board) {
        editor = board;
    }

    @Override
    public void onBackgroundClosed() {
        // close background operation
        if (!editor.isTransparentBackground) {
            // With the flag clear there is nothing to delete, so no history step is pushed and no
            // event is reported.
            return;
        }
        editor.operationPanel.removeOperation(editor.stickerMode);
        editor.resetSelection();

        editor.isTransparentBackground = false;
        editor.editCanvasView.showTranslateBackground();
        CutOutStateItem stateItem = CutOutStateItem.create(editor.operationHost.getTabs());
        editor.operationHost.getTabs().push(stateItem);
        editor.refreshUndoRedo();

        editor.editCanvasView.setBackgroundDeleteButton(false);
        Context context = MainApplication.getAppContext();
        CameraSettings settings = CameraSettings.getInstance(context);
        // publish event
        EventTracker.report("cutout_edit_function",
                editor.fromSource,
                null,
                AccountManager.isLogin(context) ? "login" : "not_login",
                null,
                settings.getDeviceId(),
                "sub_asset_bg_del");
    }
}
