package com.fennomex.camera.lite.cloud.config;

import android.content.Context;

/**
 * Camera switches set by remote configuration, kept in preferences ("camera_config"); off until
 * configured.
 */
public class CameraConfigProvider {
    private static CameraConfigProvider instance;
    private final Context context;

    private CameraConfigProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CameraConfigProvider getInstance(Context context) {
        if (instance == null) {
            instance = new CameraConfigProvider(context);
        }
        return instance;
    }

    /** Whether preview and picture sizes are reported once per session. */
    public boolean isSizeLogEnabled() {
        return context.getSharedPreferences("camera_config", Context.MODE_PRIVATE).getBoolean("size_log", false);
    }
}
