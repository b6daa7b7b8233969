// Stand-in for the ad mediation SDK's events hook: hands each SDK event to the app's reporter.
package org.galvalor.stark.openapi;

import android.os.Bundle;

public class StarkEventsReporter {
    private static IEventsReporter reporter;

    public interface IEventsReporter {
        void onEvent(int eventId, Bundle params);
    }

    public static void init(IEventsReporter eventsReporter) {
        reporter = eventsReporter;
    }

    public static void report(int eventId, Bundle params) {
        if (reporter != null) {
            reporter.onEvent(eventId, params);
        }
    }
}
