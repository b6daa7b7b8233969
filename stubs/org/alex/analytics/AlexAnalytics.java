// Stand-in for the analytics SDK: one instance per module, each making event loggers.
package org.alex.analytics;

import org.alex.analytics.sdk.event.logger.EventLogger;

import java.util.HashMap;
import java.util.Map;

public final class AlexAnalytics {
    private static final Map<String, AlexAnalytics> modules = new HashMap<>();
    private final String module;

    private AlexAnalytics(String module) {
        this.module = module;
    }

    public static synchronized AlexAnalytics forModule(String module) {
        AlexAnalytics a = modules.get(module);
        if (a == null) {
            a = new AlexAnalytics(module);
            modules.put(module, a);
        }
        return a;
    }

    public EventLogger createLogger() {
        return new EventLogger(module);
    }
}
