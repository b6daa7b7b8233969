package com.fennomex.camera.lite.edit.mosaic;

import com.fennomex.camera.lite.graffiti.GraffitiListener;

/**
 * Keeps the mosaic bar's undo/redo icons and save button in step with the drawing.
 */
class MosaicGraffitiListener implements GraffitiListener {
    final MosaicTool tool;

    MosaicGraffitiListener(MosaicTool tool) {
        this.tool = tool;
    }

    @Override
    public void onStrokeFinished() {
        tool.mosaicControl.setSaveButtonState(true);
    }

    @Override
    public void onHistoryChanged(boolean canUndo, boolean canRedo) {
        tool.mosaicControl.setUndoState(canUndo);
        tool.mosaicControl.setForwardState(canRedo);
    }
}
