/*
 * Holds one Analytics logger tagged "guide", created with the class and returned to every caller.
 */
package com.fennomex.camera.lite.guide;

import com.fennomex.camera.lite.statistics.Analytics;

/** Event log of the guide pages. */
final class AnalyticsTracker {
    private static final Analytics ANALYTICS = new Analytics("guide");

    private AnalyticsTracker() {
    }

    static Analytics getAnalytics() {
        return ANALYTICS;
    }
}
