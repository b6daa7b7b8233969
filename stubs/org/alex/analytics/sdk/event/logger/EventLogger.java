// Stand-in for the analytics SDK's event logger: writes each event to the log and the analytics proxy when allowed.
package org.alex.analytics.sdk.event.logger;

import android.os.Bundle;
import android.util.Log;

import org.alex.analytics.a_2;
import org.lib.alexcommonproxy.AlexCommonProxy;

public final class EventLogger {
    private final String module;
    private boolean enabled;

    public EventLogger(String module) {
        this.module = module;
    }

    /** Reads the consent switch; events are dropped when it is off. */
    public void prepare() {
        enabled = a_2.b();
    }

    public void log(int eventId, Bundle params) {
        if (!enabled) {
            return;
        }
        Log.d("Alex", module + " " + eventId + " " + params);
        AlexCommonProxy.logEvent(module, eventId, params);
    }
}
