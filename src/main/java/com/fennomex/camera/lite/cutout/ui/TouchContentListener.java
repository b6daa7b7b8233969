package com.fennomex.camera.lite.cutout.ui;

import com.fennomex.camera.lite.cutout.presenter.CropPresenter;
import com.fennomex.camera.lite.model.crop.CropType;

/**
 * The crop panel's presenter: the chosen ratio goes to the crop frame; save crops the background,
 * close leaves it as it was.
 */
class TouchContentListener implements CropPresenter {
    private final CutOutEditBoard board;

    TouchContentListener(CutOutEditBoard board) {
        this.board = board;
    }

    @Override
    public void setCropType(CropType type) {
        board.editCanvasView.setCutOutType(type);
    }

    @Override
    public void save() {
        board.editCanvasView.hideCropView();
        finish();
    }

    @Override
    public void close() {
        board.editCanvasView.exitCropMode();
        finish();
    }

    private void finish() {
        board.closeSubMenu(true);
        board.editCanvasView.setEdit(false);
    }
}
