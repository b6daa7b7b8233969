// Stand-in for the maker's base library launch record: the time of the first launch, stored on first use.
package org.base.app;

import android.content.Context;
import android.content.SharedPreferences;

import org.dorralor.core.context.XalContext;

public final class LaunchRecord {
    private LaunchRecord() {
    }

    /** Milliseconds of the first launch, or 0 when no application is running. */
    public static long getFirstOpenTime() {
        Context context = XalContext.getApplicationContext();
        if (context == null) {
            return 0L;
        }
        SharedPreferences sp = context.getSharedPreferences("launch_record", Context.MODE_PRIVATE);
        long time = sp.getLong("first_open", 0L);
        if (time == 0L) {
            time = System.currentTimeMillis();
            sp.edit().putLong("first_open", time).apply();
        }
        return time;
    }
}
