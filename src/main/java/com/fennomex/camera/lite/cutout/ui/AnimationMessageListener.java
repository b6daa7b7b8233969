/*
 * Connects the adjust panel to the canvas's sticker renderer settings. Opening an adjust snapshots
 * the current brightness and contrast, and each slider move writes the new value into the renderer
 * bean. Close writes the snapshot back before leaving edit mode, while save keeps the live values
 * and only closes the submenu.
 */
package com.fennomex.camera.lite.cutout.ui;

import com.fennomex.camera.lite.cutout.editor.CutoutEditor;
import com.fennomex.camera.lite.sticker.StickerRendererBean;

/**
 * The brightness/contrast panel's presenter: the slider changes how the canvas renders the
 * selected picture (index 0 brightness 0..255, 1 contrast 0..2); close restores the values the
 * panel opened with.
 */
class AnimationMessageListener implements CutoutEditor {
    private final CutOutEditBoard board;
    /**
     * These are the values close restores if selectAdjust never found a renderer bean. 128 and 1
     * sit mid-range in 0..255 and 0..2.
     */
    private int startBrightness = 128;
    private float startContrast = 1f;

    AnimationMessageListener(CutOutEditBoard board) {
        this.board = board;
    }

    @Override
    public void selectAdjust(int index, int type) {
        StickerRendererBean bean = board.editCanvasView.getStickerRendererBean();
        if (bean != null) {
            startBrightness = bean.brightness;
            startContrast = bean.contrast;
        }
    }

    /** 1 when a picture sticker is being adjusted, 0 for the background. */
    @Override
    public int getAdjustTarget() {
        return board.editCanvasView.getCurrentSelectSticker() != null ? 1 : 0;
    }

    @Override
    public void setAdjustValue(int index, float value) {
        StickerRendererBean bean = board.editCanvasView.getStickerRendererBean();
        if (bean == null) {
            return;
        }
        if (index == 0) {
            // Brightness is stored as an int, so a slider value of 127.6 becomes 128. Every index
            // other than 0 is treated as contrast.
            bean.brightness = Math.round(value);
        } else {
            bean.contrast = value;
        }
        board.editCanvasView.setStickerRendererBean(bean);
    }

    @Override
    public void save() {
        finish();
    }

    @Override
    public void close() {
        StickerRendererBean bean = board.editCanvasView.getStickerRendererBean();
        if (bean != null) {
            bean.brightness = startBrightness;
            bean.contrast = startContrast;
            board.editCanvasView.setStickerRendererBean(bean);
        }
        finish();
    }

    private void finish() {
        board.closeSubMenu(true);
        board.editCanvasView.setEdit(false);
    }
}
