package com.fennomex.camera.base;

import android.content.Context;

import com.fennomex.camera.lite.MainApplication;

/** The application context for code that has no context at hand. */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return MainApplication.getAppContext();
    }
}
