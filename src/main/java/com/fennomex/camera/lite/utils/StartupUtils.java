/*
 * The start-up entry point, which hands the context to AppUtils.init.
 */
package com.fennomex.camera.lite.utils;

import android.content.Context;

public class StartupUtils {
    public static void init(Context context) {
        AppUtils.init(context);
    }
}
