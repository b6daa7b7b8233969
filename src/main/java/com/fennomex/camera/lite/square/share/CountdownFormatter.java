package com.fennomex.camera.lite.square.share;

import android.content.Context;

/** Time left of a mission as "2d 5h" or "3h 20m"; empty once ended. Times are epoch millis. */
public final class CountdownFormatter {
    private CountdownFormatter() {
    }

    public static String format(long beginTime, long endTime) {
        long now = System.currentTimeMillis();
        return left(Math.min(endTime - now, endTime - beginTime));
    }

    public static String format(Context context, long endTime) {
        return left(endTime - System.currentTimeMillis());
    }

    private static String left(long millis) {
        if (millis <= 0) {
            return "";
        }
        long minutes = millis / 60000;
        long hours = minutes / 60;
        long days = hours / 24;
        return days > 0 ? days + "d " + hours % 24 + "h" : hours + "h " + minutes % 60 + "m";
    }
}
