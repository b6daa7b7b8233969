package com.fennomex.camera.lite.utils;

import android.os.SystemClock;

/** Measures how long a camera session lasts. */
public class SessionTimer {
    private long startTime = -1;
    private long elapsed;

    /** Starts counting, from the given milliseconds already elapsed. */
    public void start(long alreadyElapsed) {
        elapsed = alreadyElapsed;
        startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startTime >= 0) {
            elapsed += SystemClock.elapsedRealtime() - startTime;
            startTime = -1;
        }
    }

    public long getElapsed() {
        return startTime >= 0 ? elapsed + SystemClock.elapsedRealtime() - startTime : elapsed;
    }
}
