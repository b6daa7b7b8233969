package com.fennomex.camera.lite.edit.brush;

import com.fennomex.camera.lite.graffiti.GraffitiListener;

/**
 * Keeps the brush bar's undo/redo icons in step with the drawing.
 */
class AnalyticsTracker implements GraffitiListener {
    final BrushEditPanel panel;

    AnalyticsTracker(BrushEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onStrokeFinished() {
    }

    @Override
    public void onHistoryChanged(boolean canUndo, boolean canRedo) {
        panel.brushListView.updateUndoState(canUndo);
        panel.brushListView.updateForwardState(canRedo);
    }
}
