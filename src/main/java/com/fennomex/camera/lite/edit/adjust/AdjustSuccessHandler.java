package com.fennomex.camera.lite.edit.adjust;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

/**
 * Hands the adjusted bitmap to the editor, or cancels the tool when there is none.
 */
class AdjustSuccessHandler implements Continuation<Bitmap, Void> {
    final AdjustPanel panel;

    AdjustSuccessHandler(AdjustPanel panel) {
        this.panel = panel;
    }

    @Override
    public Void then(Task<Bitmap> task) {
        if (panel.editListener == null) {
            return null;
        }
        if (task.getResult() != null) {
            panel.editListener.onEditApplied(panel.getEditId(), task.getResult());
        } else {
            panel.editListener.onEditCancelled(panel.getEditId());
        }
        return null;
    }
}
