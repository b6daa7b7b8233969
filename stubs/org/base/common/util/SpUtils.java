// Stand-in for the maker's base library preference helper.
package org.base.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpUtils {
    private SpUtils() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("base_sp", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return sp(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }
}
