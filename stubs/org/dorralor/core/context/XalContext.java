// Stand-in for the maker's core library context holder: finds the running Application.
package org.dorralor.core.context;

import android.app.Application;

public final class XalContext {
    private static Application application;

    private XalContext() {
    }

    public static Application getApplicationContext() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return application;
    }
}
