package com.fennomex.camera.lite.artfilter;

import bolts.Continuation;
import bolts.Task;

/**
 * Reports on the UI thread that the filter could not be applied and may be retried.
 */
class FallbackContinuation implements Continuation<Void, Void> {
    final ArtFilterShowView view;

    FallbackContinuation(ArtFilterShowView view) {
        this.view = view;
    }

    @Override
    public Void then(Task<Void> task) {
        view.post(() -> UiDelayCallback.deliver(view, null));
        return null;
    }
}
