// Stand-in for the ad mediation SDK's application-context holder.
package org.galvalor.stark.core;

import android.content.Context;

public class ContextHolder {
    private static Context context;

    public static void set(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }
}
