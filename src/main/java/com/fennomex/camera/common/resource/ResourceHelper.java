/*
 * Reads strings through the application context from MainApplication; the second overload formats
 * args into the resource's format string.
 */
package com.fennomex.camera.common.resource;

import com.fennomex.camera.lite.MainApplication;

public class ResourceHelper {
    public static String getString(int resId) {
        return MainApplication.getAppContext().getString(resId);
    }

    public static String getString(int resId, Object... args) {
        return MainApplication.getAppContext().getString(resId, args);
    }
}
