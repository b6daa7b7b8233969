// Stand-in for the analytics SDK's consent switch ("user experience" data), kept in preferences, on by default.
package org.alex.analytics;

import android.content.Context;

import org.dorralor.core.context.XalContext;

public final class a_2 {
    private a_2() {
    }

    public static boolean b() {
        Context context = XalContext.getApplicationContext();
        return context == null || context.getSharedPreferences("alex", Context.MODE_PRIVATE).getBoolean("enabled", true);
    }

    public static void a(boolean enabled) {
        Context context = XalContext.getApplicationContext();
        if (context != null) {
            context.getSharedPreferences("alex", Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).apply();
        }
    }
}
