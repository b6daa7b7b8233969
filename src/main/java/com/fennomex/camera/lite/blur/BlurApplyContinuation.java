/*
 * Bolts continuation that passes the blur task's bitmap, which is null when the callable returned
 * null, to view.applyBlurResult.
 */
package com.fennomex.camera.lite.blur;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

class BlurApplyContinuation implements Continuation<Bitmap, Void> {
    private final BlurEditView view;

    BlurApplyContinuation(BlurEditView view) {
        this.view = view;
    }

    @Override
    public Void then(Task<Bitmap> task) {
        view.applyBlurResult(task.getResult());
        return null;
    }
}
