// Stand-in for the maker's background helper library: remembers the application context.
package org.brizo.libbh;

import android.content.Context;

public final class Brizo {
    private static Context context;

    private Brizo() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
