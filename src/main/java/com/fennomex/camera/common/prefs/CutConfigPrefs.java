package com.fennomex.camera.common.prefs;

import android.content.Context;

/**
 * Flags of the cut-out editor, each kept in the named preferences file.
 */
public class CutConfigPrefs {

    public static boolean getBoolean(String file, Context context, String key, boolean def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, def);
    }

    public static void putBoolean(String file, Context context, String key, boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
