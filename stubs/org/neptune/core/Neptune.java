// Stand-in for the maker's statistics SDK: keeps the context and configuration it is started with.
package org.neptune.core;

import android.content.Context;

public final class Neptune {
    private static Context context;
    private static NeptuneConfig config;

    private Neptune() {
    }

    public static void init(Context ctx, NeptuneConfig neptuneConfig) {
        context = ctx.getApplicationContext();
        config = neptuneConfig;
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static NeptuneConfig getConfig() {
        return config;
    }
}
