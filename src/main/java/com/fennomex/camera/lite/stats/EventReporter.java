/*
 * Passes an event id and bundle straight to the app tracker, unchanged.
 */
package com.fennomex.camera.lite.stats;

import android.os.Bundle;

public class EventReporter {
    public static void report(int eventId, Bundle params) {
        StatsLogger.logEvent(eventId, params);
    }
}
