/*
 * Gives code without a context the one MainApplication.getContext returns.
 */
package com.fennomex.camera.common;

import android.content.Context;

import com.fennomex.camera.lite.MainApplication;

public class AppContextHolder {
    public static Context getContext() {
        return MainApplication.getContext();
    }
}
