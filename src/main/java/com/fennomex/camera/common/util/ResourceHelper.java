package com.fennomex.camera.common.util;

import com.fennomex.camera.lite.MainApplication;

/**
 * Resource look-ups against the application context, for code that has no context at hand.
 */
public class ResourceHelper {
    public static String getString(int resId) {
        return MainApplication.getAppContext().getString(resId);
    }
}
