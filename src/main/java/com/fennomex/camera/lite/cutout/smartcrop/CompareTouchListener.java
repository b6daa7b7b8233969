/*
 * Handles touches on a compare control. While a finger is down, it freezes undo, redo and the
 * brush list, sets crop.edited and reapplies the graffiti mask. On release or cancel, it logs a
 * compare click, restores those controls and reapplies the mask with edited cleared.
 */
package com.fennomex.camera.lite.cutout.smartcrop;

import android.view.MotionEvent;
import android.view.View;

import com.fennomex.camera.common.settings.CameraSettings;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.push.CutoutStats;
import com.fennomex.camera.lite.tracking.EventTracker;

class CompareTouchListener implements View.OnTouchListener {
    final OperationUISmartCrop crop;

    CompareTouchListener(OperationUISmartCrop operationUISmartCrop) {
        crop = operationUISmartCrop;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                crop.setUndoEnabled(false);
                crop.setRedoEnabled(false);

                crop.mSmartBrushListView.disable();

                crop.edited = true;
                crop.applyGraffitiMask();
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                CameraSettings cameraSettings = CameraSettings.getInstance(MainApplication.getAppContext());
                EventTracker.logClick("cutout_function", crop.sourceId, "" + CutoutStats.getCutoutCount(),
                    cameraSettings.getTrackingValue(), "cutout_compare");
                // The buttons take the stored crop.redoEnabled and crop.undoEnabled values rather
                // than simply turning back on.
                crop.setRedoEnabled(crop.redoEnabled);
                crop.setUndoEnabled(crop.undoEnabled);
                crop.mSmartBrushListView.enable();

                crop.edited = false;
                crop.applyGraffitiMask();
            }
            break;
        }
        // Returns true for every action, so this view keeps getting the rest of the gesture; moves
        // arrive here and are ignored.
        return true;
    }
}
