package com.pribetix.camera.text;

import android.content.Context;

import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.stats.EventTracker;

/**
 * What the text editor takes from the app: whether it is switched on, and the event log.
 */
public final class AppGlobals {
    public static final Services services = new Services();

    private AppGlobals() {
    }

    public static final class Services {
        /** Whether the text editor is offered (a preference, on unless turned off). */
        public boolean flag() {
            Context context = MainApplication.getContext();
            return context == null || context.getSharedPreferences("text_editor", Context.MODE_PRIVATE)
                    .getBoolean("enabled", true);
        }

        public Analytics analytics() {
            return Analytics.INSTANCE;
        }
    }

    public static final class Analytics {
        static final Analytics INSTANCE = new Analytics();

        public void report(String event, String... values) {
            EventTracker.logEvent(event, (Object[]) values);
        }
    }
}
