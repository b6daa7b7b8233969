package com.fennomex.camera.lite.artfilter;

import java.util.concurrent.Callable;

/**
 * The fallback has no way to filter: it only lets the caller know, off the current call.
 */
class FallbackTask implements Callable<Void> {
    final ArtFilterShowView view;

    FallbackTask(ArtFilterShowView view) {
        this.view = view;
    }

    @Override
    public Void call() {
        return null;
    }
}
