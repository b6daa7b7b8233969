/*
 * One shared provider, for module "camera" with events on, is created with the Companion when the
 * class loads and is reached through Companion.get; the public constructor can build others.
 */
package com.fennomex.camera.lite.features;

/** The app's analytics settings: its module name and whether events are sent. */
public class AnalyticsProvider {
    public static final Companion Companion = new Companion();
    private final String module;
    private final boolean enabled;

    public AnalyticsProvider(String module, boolean enabled) {
        this.module = module;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static final class Companion {
        private final AnalyticsProvider instance = new AnalyticsProvider("camera", true);

        private Companion() {
        }

        /**
         * Returns the same object on every call.
         */
        public AnalyticsProvider get() {
            return instance;
        }
    }
}
