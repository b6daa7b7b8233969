package com.fennomex.camera.lite.artfilter;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

/**
 * Hands the on-device result to the caller, unless a result has already arrived.
 */
class TextEditorWatcher implements Continuation<Bitmap, Void> {
    final ArtFilterShowView view;

    TextEditorWatcher(ArtFilterShowView view) {
        this.view = view;
    }

    @Override
    public Void then(Task<Bitmap> task) {
        view.filterRunning = false;
        UiDelayCallback.deliver(view, task.getResult());
        return null;
    }
}
