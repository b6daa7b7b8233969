package com.fennomex.camera.lite.utils;

import android.app.Application;
import android.content.Context;

/**
 * Remembers whether the user has paged through the cut-out material pager, which retires the
 * swipe-arrow hint.
 */
public class DeviceUtils2 {
    private static final String PREFS = "cut_config";
    private static final String KEY_PAGED = "material_pager_paged";

    public static boolean shouldShowArrowHint(Application app) {
        return !app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PAGED, false);
    }

    /** Called with the selected page; any page past the first counts as paged. */
    public static void setBackgroundAlpha(Application app, int position) {
        if (position > 0) {
            app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PAGED, true).apply();
        }
    }
}
