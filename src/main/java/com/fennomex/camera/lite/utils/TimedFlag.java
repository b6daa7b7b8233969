package com.fennomex.camera.lite.utils;

import android.os.Handler;
import android.os.Looper;

/** A value that holds {@code active} for a while after each start, then falls back to {@code idle} and runs the expiry task. */
public class TimedFlag<T> {
    private final T active;
    private final T idle;
    private final long duration;
    private final Runnable onExpire;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private T value;
    private final Runnable expire = new Runnable() {
        @Override
        public void run() {
            value = idle;
            if (onExpire != null) onExpire.run();
        }
    };

    public TimedFlag(T active, T idle, long duration, Runnable onExpire) {
        this.active = active;
        this.idle = idle;
        this.duration = duration;
        this.onExpire = onExpire;
        this.value = idle;
    }

    public void start() {
        value = active;
        handler.removeCallbacks(expire);
        handler.postDelayed(expire, duration);
    }

    public void trigger() {
        start();
    }

    public T get() {
        return value;
    }
}
