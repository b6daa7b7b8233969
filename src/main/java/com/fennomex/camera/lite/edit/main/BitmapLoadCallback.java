/*
 * Runs when a background bitmap load finishes: it stores the result on the activity and shows it
 * in the preview, or, if the result is null, shows a load-failure toast and closes the activity.
 */
package com.fennomex.camera.lite.edit.main;

import android.graphics.Bitmap;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class BitmapLoadCallback implements Continuation<Bitmap, Object> {

    final EditActivity activity;

    BitmapLoadCallback(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task<Bitmap> task) throws Exception {
        activity.currentBitmap = task.getResult();
        if (activity.currentBitmap != null) {
            activity.previewView.setBitmap(activity.currentBitmap);
        } else {
            Toast.makeText(activity, activity.getString(R.string.edit_photo_load_failed), Toast.LENGTH_LONG).show();
            activity.finish();
            return null;
        }
        // Reached only after a bitmap was set, so menu state is restored against a shown image.
        activity.restoreMenuState();
        return null;
    }
}
