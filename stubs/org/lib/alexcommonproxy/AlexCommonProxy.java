// Stand-in for the analytics proxy: passes library events on to the reporter the app sets.
package org.lib.alexcommonproxy;

import android.os.Bundle;

public final class AlexCommonProxy {
    private static ProxyAlexReporter reporter;

    private AlexCommonProxy() {
    }

    public interface ProxyAlexReporter {
        void logEvent(String module, int eventId, Bundle params);
    }

    public static void setReporter(ProxyAlexReporter proxyAlexReporter) {
        reporter = proxyAlexReporter;
    }

    public static void logEvent(String module, int eventId, Bundle params) {
        ProxyAlexReporter r = reporter;
        if (r != null) {
            r.logEvent(module, eventId, params);
        }
    }
}
