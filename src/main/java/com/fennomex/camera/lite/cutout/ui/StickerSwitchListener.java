/*
 * Backs the opacity submenu. Every call resolves its target sticker the same way: it prefers the
 * sticker matching the panel's current layer and falls back to the canvas selection. Slider moves
 * set that sticker's alpha and redraw. Save pushes an undo entry and refreshes the undo and redo
 * controls, and close reapplies the alpha from the layer's last recorded action.
 */
package com.fennomex.camera.lite.cutout.ui;

import com.fennomex.camera.lite.cutout.data.CutOutStateItem;
import com.fennomex.camera.lite.cutout.data.StickerAction;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.presenter.OpacityPresenter;
import com.fennomex.camera.lite.sticker.BitmapSticker;

/**
 * The opacity panel's presenter: the slider sets the selected layer's sticker alpha; save records
 * it as an undo step, close puts the recorded alpha back.
 */
class StickerSwitchListener implements OpacityPresenter {
    private final CutOutEditBoard board;

    StickerSwitchListener(CutOutEditBoard board) {
        this.board = board;
    }

    private BitmapSticker sticker() {
        CutOutLayer layer = board.operationPanel.getCurrentStyle();
        // With no current layer, or no sticker of that layer, the canvas's selected sticker is
        // used, which may itself be null.
        BitmapSticker sticker = layer == null ? null : board.operationHelper.findStickerByType(layer);
        return sticker != null ? sticker : board.editCanvasView.getCurrentSelectSticker();
    }

    @Override
    public float getOpacity() {
        BitmapSticker sticker = sticker();
        // With no sticker the slider reads 255, the top of the 0..255 alpha range.
        return sticker == null ? 255 : sticker.getAlpha();
    }

    @Override
    public void setOpacity(int alpha) {
        BitmapSticker sticker = sticker();
        if (sticker != null) {
            sticker.setAlpha(alpha);
            board.editCanvasView.getStickerLayout().refreshStickerView();
        }
    }

    @Override
    public void save() {
        BitmapSticker sticker = sticker();
        CutOutLayer layer = board.operationPanel.getCurrentStyle();
        if (sticker != null && layer != null) {
            board.operationHost.getTabs().push(CutOutStateItem.create(board.operationHost.getTabs(), sticker, null, layer, 0));
            board.refreshUndoRedo();
        }
        finish();
    }

    @Override
    public void close() {
        BitmapSticker sticker = sticker();
        // When no recorded action exists for the layer, the alpha set by the slider stays in
        // place.
        StickerAction last = board.operationHost.getTabs().getAction(board.operationPanel.getCurrentStyle());
        if (sticker != null && last != null) {
            sticker.setAlpha(last.alpha);
            board.editCanvasView.getStickerLayout().refreshStickerView();
        }
        finish();
    }

    private void finish() {
        board.closeSubMenu(true);
        board.editCanvasView.setEdit(false);
    }
}
