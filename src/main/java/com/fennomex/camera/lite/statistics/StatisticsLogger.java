/*
 * Forwards a named event, with the page going out as the tracker's first value, from_source.
 */
package com.fennomex.camera.lite.statistics;

import com.fennomex.camera.lite.stats.EventTracker;

public class StatisticsLogger {
    public static void logEvent(String name, String page) {
        EventTracker.logEvent(name, page);
    }
}
