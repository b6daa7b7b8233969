package com.fennomex.camera.lite;

/** The application context (Kotlin callers use get()). */
public final class AppContext {
    private AppContext() {
    }

    public static android.content.Context get() {
        return com.fennomex.camera.base.AppContext.getContext();
    }
}
