/*
 * Forwards the page's analytics events and timings to the event tracker.
 */
package unnamed;

import com.fennomex.camera.lite.stats.EventTracker;

/** Events of the image analysis page. */
public class UiDelayCallback {
    public static void trackEvent(String name, String action) {
        EventTracker.logEvent(name, action);
    }

    public static void trackDuration(String name, long durationMs, String action) {
        // The tracker takes the action before a null extra, with the duration last.
        EventTracker.logDuration(name, action, null, durationMs);
    }
}
