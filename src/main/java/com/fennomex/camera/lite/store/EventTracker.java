package com.fennomex.camera.lite.store;

import android.os.Bundle;

/** Store event log; an instance wrapper over the app's event tracker (Kotlin callers need instance methods). */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void log(int eventId, Bundle params) {
        com.fennomex.camera.lite.stats.EventTracker.log(eventId, params);
    }

    public void track(String name, Object... values) {
        com.fennomex.camera.lite.stats.EventTracker.logEvent(name, values);
    }

    public void trackClick(String name, Object... values) {
        com.fennomex.camera.lite.stats.EventTracker.logClick(name, values);
    }
}
