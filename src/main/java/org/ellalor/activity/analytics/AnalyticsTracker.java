package org.ellalor.activity.analytics;

import android.content.Context;
import android.os.Bundle;

import com.fennomex.camera.lite.stats.EventTracker;

/** Event log of the activity browser. */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    /** Logs that an activity browser was opened. */
    public static void init(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "AT_page_activity_browser");
        EventTracker.log(EventTracker.EVENT_OPERATION, bundle);
    }
}
