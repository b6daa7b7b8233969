package com.fennomex.camera.lite.cutout.smartcrop;

import com.fennomex.camera.lite.graffiti.GraffitiListener;

/**
 * Follows the mask painting: a finished stroke ends the edit, history changes update undo/redo.
 */
class GraffitiCallback implements GraffitiListener {
    private final OperationUISmartCrop crop;

    GraffitiCallback(OperationUISmartCrop crop) {
        this.crop = crop;
    }

    @Override
    public void onStrokeFinished() {
        crop.resetView();
    }

    @Override
    public void onHistoryChanged(boolean canUndo, boolean canRedo) {
        crop.undoEnabled = canUndo;
        crop.redoEnabled = canRedo;
        crop.setUndoEnabled(canUndo);
        crop.setRedoEnabled(canRedo);
    }
}
