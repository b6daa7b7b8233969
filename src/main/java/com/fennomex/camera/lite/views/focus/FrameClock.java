package com.fennomex.camera.lite.views.focus;

import android.os.SystemClock;

/** The time animations are computed from, in milliseconds. */
public interface FrameClock {
    long now();

    class SystemTimeClock implements FrameClock {
        @Override
        public long now() {
            return SystemClock.uptimeMillis();
        }
    }
}
