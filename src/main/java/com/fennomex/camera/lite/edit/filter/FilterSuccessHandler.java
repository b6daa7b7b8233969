package com.fennomex.camera.lite.edit.filter;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

/**
 * Shows the filtered bitmap in the preview while the panel is still open.
 */
class FilterSuccessHandler implements Continuation<Bitmap, Void> {
    final FilterPanel panel;

    FilterSuccessHandler(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public Void then(Task<Bitmap> task) {
        if (panel.filterApplied && task.getResult() != null) {
            panel.previewView.setPhoto(task.getResult());
        }
        return null;
    }
}
