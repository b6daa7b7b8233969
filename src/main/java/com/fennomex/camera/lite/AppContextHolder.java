package com.fennomex.camera.lite;

import android.content.Context;

/** The application context, for code that runs without a screen. */
public class AppContextHolder {
    public static Context get() {
        return MainApplication.getContext();
    }
}
