package com.fennomex.camera.lite.model.task;

/**
 * A cancellable photo-loading job; cancelling stops it from reporting.
 */
public class PhotoLoadTask {
    private volatile boolean running = true;

    public boolean isRunning() {
        return running;
    }

    public void cancel() {
        running = false;
    }
}
