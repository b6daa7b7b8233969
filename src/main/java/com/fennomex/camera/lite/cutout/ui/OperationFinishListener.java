/*
 * Drives the eraser submenu: pen type and size go to the canvas, and the size slider's start and
 * stop reset and then commit the sticker layout. Save and close both end the same way. They leave
 * cutout mode, reset the eraser type to 0, close the submenu and leave edit mode.
 */
package com.fennomex.camera.lite.cutout.ui;

import com.fennomex.camera.lite.cutout.data.CutOutStateItem;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.presenter.EraserPresenter;
import com.fennomex.camera.lite.sticker.BitmapSticker;

/**
 * The eraser panel's presenter: pen and size go to the canvas; save bakes the strokes into the
 * sticker as an undo step, close drops them.
 */
class OperationFinishListener implements EraserPresenter {
    private final CutOutEditBoard board;

    OperationFinishListener(CutOutEditBoard board) {
        this.board = board;
    }

    @Override
    public void setBrushType(int type) {
        board.editCanvasView.changePenType(type);
    }

    @Override
    public void setBrushSize(int size) {
        board.editCanvasView.setPenSize(size);
    }

    @Override
    public void onBrushSizeStart() {
        board.editCanvasView.resetStickerLayout();
    }

    @Override
    public void onBrushSizeStop() {
        board.editCanvasView.commitStickers();
    }

    @Override
    public void save() {
        BitmapSticker sticker = board.editCanvasView.getCurrentSelectSticker();
        CutOutLayer layer = board.operationPanel.getCurrentStyle();
        // confirmEraser runs before the null checks, so it runs even when no sticker or layer is
        // selected. An undo entry is pushed only when it returns true and both exist.
        if (board.editCanvasView.confirmEraser() && sticker != null && layer != null) {
            board.operationHost.getTabs().push(CutOutStateItem.create(board.operationHost.getTabs(), sticker, null, layer, 0));
        }
        finish();
    }

    @Override
    public void close() {
        // Pending strokes are cleared from the sticker view before the eraser state is reset.
        board.editCanvasView.getStickerLayout().getStickerView().clearCurrentStrokes();
        board.editCanvasView.resetEraser();
        finish();
    }

    private void finish() {
        board.isCutoutMode = false;
        board.editCanvasView.setEraserType(0);
        board.closeSubMenu(true);
        board.editCanvasView.setEdit(false);
    }
}
