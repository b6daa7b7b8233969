package com.fennomex.camera.lite.setup;

import com.fennomex.camera.lite.stats.EventTracker;

/** Records each crash in the event log before the reporter handles it. */
class CrashCallback implements org.hera.crash.d_2.Callback {
    @Override
    public void onCrash(Thread thread, Throwable throwable) {
        EventTracker.logEvent("app_crash", throwable.getClass().getName(), thread.getName());
    }
}
