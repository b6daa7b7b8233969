/*
 * Drives the filter sub-menu of the cutout editor. Choosing a filter applies it through the
 * board's filterController, closing keeps the applied result and returns to edit mode, and
 * cancelling rebuilds from the operation history. selectedFilter remembers the last applied filter
 * so that tapping it again is ignored. close and cancelFilter both clear it, so the same filter
 * can be applied again after the menu reopens.
 */
package com.fennomex.camera.lite.cutout.ui;

import android.content.Context;

import com.fennomex.camera.common.settings.CameraSettings;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.cutout.animation.AnimationHelper;
import com.fennomex.camera.lite.cutout.editor.CutoutEditor;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.model.filter.helper.FilterCatalog;
import com.fennomex.camera.lite.statistics.EventTracker;

import org.ellalor.account.core.helper.AccountManager;

class FilterMenuListener implements CutoutEditor {
    private Filter selectedFilter;
    final CutOutEditBoard editor;

    FilterMenuListener(CutOutEditBoard board) {
        editor = board;
    }

    @Override
    public void selectFilter(Filter filter) {
        // Null and the filter already applied are skipped, and the comparison is by reference, not
        // by id.
        if (filter != null && selectedFilter != filter) {
            selectedFilter = filter;
            // Only the original filter, matched by id, is reported as an event; every other filter
            // is applied without one.
            if (filter.id == FilterCatalog.originalFilter.id) {
                Context context = MainApplication.getAppContext();
                CameraSettings settings = CameraSettings.getInstance(context);
                // publish event
                EventTracker.report("cutout_edit_function",
                        editor.fromSource,
                        null,
                        AccountManager.isLogin(context) ? "login" : "not_login",
                        null,
                        settings.getDeviceId(),
                        "sub_menu_original_filter");
            }
            editor.filterController.apply(editor.operationPanel.getSelectedOperation(), editor.editCanvasView, editor.operationHelper, editor.loadingLayout, editor.isTransparentBackground, filter);
        }
    }

    @Override
    public void close() {
        selectedFilter = null;
        editor.filterController.apply(editor.operationPanel.getSelectedOperation(), editor.editCanvasView, editor.operationHelper, editor.isTransparentBackground);
        CutOutEditBoard.access$restoreEditMode(editor, false);
        AnimationHelper.showViewFromAlpha(editor.topLayout);
        AnimationHelper.showView(editor.operationLayout);
        editor.editCanvasView.setEdit(false);
    }

    @Override
    public void cancelFilter() {
        selectedFilter = null;
        // Unlike close, this call also gets the history from getTabs() and the backgroundTag, and
        // the undo and redo buttons are refreshed afterwards.
        editor.filterController.apply(editor.operationHost.getTabs(), editor.operationPanel.getSelectedOperation(), editor.editCanvasView, editor.operationHelper, editor.isTransparentBackground, editor.backgroundTag);
        editor.refreshUndoRedo();
        editor.closeSubMenu(false);
        editor.editCanvasView.setEdit(false);
    }
}
