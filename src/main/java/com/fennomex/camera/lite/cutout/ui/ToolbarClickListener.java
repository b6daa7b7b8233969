/*
 * Handles the editor toolbar's back, save, redo and undo buttons and reports each click as a
 * cutout_edit_function event. Undo and redo take one of two paths: in cutout mode they go to the
 * sticker layout's own history, and otherwise the board applies the item taken from its operation
 * history.
 */
package com.fennomex.camera.lite.cutout.ui;

import android.content.Context;
import android.view.View;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.settings.CameraSettings;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.cutout.data.CutOutStateItem;
import com.fennomex.camera.lite.statistics.EventTracker;

import org.ellalor.account.core.helper.AccountManager;

class ToolbarClickListener implements View.OnClickListener {
    final CutOutEditBoard editor;

    ToolbarClickListener(CutOutEditBoard board) {
        editor = board;
    }

    @Override
    public void onClick(View v) {
        CutOutStateItem item;
        String funcName = null;
        switch (v.getId()) {
            case R.id.back_button:
                funcName = "menu_back";
                // The page is finished with 2 only when onBackPressed returns true and an
                // editEngine exists.
                if (editor.onBackPressed() && editor.editEngine != null) {
                    editor.editEngine.onPageFinished(2);
                }
                break;
            case R.id.save_button:
                // With an editorSession the result is saved for the mission and reported as
                // menu_publish; without one the image goes to the gallery as menu_save.
                if (editor.editorSession != null) {
                    CutOutEditBoard.access$saveForMission(editor, editor.editorSession.getResult());
                    funcName = "menu_publish";
                } else {
                    editor.saveToGallery();
                    funcName = "menu_save";
                }
                break;
            case R.id.redo_button:
                funcName = "menu_undo_redo";
                // Only the cutout-mode path refreshes undo and redo here.
                if (editor.isCutoutMode) {
                    editor.editCanvasView.getStickerLayout().redo();
                    editor.refreshUndoRedo();
                } else {
                    item = editor.operationHost.getTabs().getRedoItem();
                    // applyState receives false for a redo item and true for an undo item.
                    CutOutEditBoard.access$applyState(editor, item, false);
                }
                break;
            case R.id.undo_button:
                funcName = "menu_undo_redo";
                if (editor.isCutoutMode) {
                    editor.editCanvasView.getStickerLayout().undo();
                    editor.refreshUndoRedo();
                } else {
                    item = editor.operationHost.getTabs().getUndoItem();
                    CutOutEditBoard.access$applyState(editor, item, true);
                }
                break;
        }
        // The event is sent for every click, with a null name for an id the switch does not
        // handle.
        Context context = MainApplication.getAppContext();
        CameraSettings settings = CameraSettings.getInstance(context);
        // publish event
        EventTracker.report("cutout_edit_function",
                editor.fromSource,
                null,
                AccountManager.isLogin(context) ? "login" : "not_login",
                null,
                settings.getDeviceId(),
                funcName);
    }
}
