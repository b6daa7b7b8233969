package com.fennomex.camera.lite.graffiti;

/**
 * Told by a drawing view when a stroke is finished and when undo/redo become (un)available.
 */
public interface GraffitiListener {
    void onStrokeFinished();

    void onHistoryChanged(boolean canUndo, boolean canRedo);
}
