package com.fennomex.camera.lite.utils;

import android.os.SystemClock;
import android.util.Log;

/** Debug timing: logs the time since the previous mark. */
public class TimeLogger {
    private static long last = SystemClock.elapsedRealtime();

    public static synchronized void log(String tag) {
        long now = SystemClock.elapsedRealtime();
        Log.d("TimeLogger", tag + " +" + (now - last) + "ms");
        last = now;
    }
}
