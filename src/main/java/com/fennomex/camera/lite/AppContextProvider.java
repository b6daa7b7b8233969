package com.fennomex.camera.lite;

import android.content.Context;

/**
 * The application context, for code that has none at hand.
 */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static Context getContext() {
        return MainApplication.getContext();
    }
}
