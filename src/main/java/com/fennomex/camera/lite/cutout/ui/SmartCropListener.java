package com.fennomex.camera.lite.cutout.ui;

import com.fennomex.camera.lite.cutout.callback.CutoutCallback;
import com.fennomex.camera.lite.cutout.ui.loading.OperationLoadingLayout;

/**
 * The editor's side of the smart crop: a finished cut-out becomes a foreground sticker; leaving
 * the crop returns to the menus, or leaves the page when the crop was the way in.
 */
class SmartCropListener implements CutoutCallback {
    private final CutOutEditBoard board;

    SmartCropListener(CutOutEditBoard board) {
        this.board = board;
    }

    @Override
    public void onResult(int resultCode, String path, String name, int mode) {
        if (resultCode == 0 && path != null) {
            board.isSmartCropping = false;
            board.addSticker(path, name, true);
        } else if (board.isSmartCropping && board.editEngine != null) {
            board.editEngine.onPageFinished(1);
        }
    }

    @Override
    public void close() {
        board.isSmartCropping = false;
        if (board.isCropVisible && board.smartCropView != null) {
            board.isCropVisible = false;
            board.smartCropView.releaseResources();
        }
        CutOutEditBoard.access$restoreEditMode(board, true);
        board.operationPanel.selectTab(board.currentMode);
    }

    @Override
    public OperationLoadingLayout getLoadingHelper() {
        return board.loadingLayout;
    }
}
