/*
 * Loads the stored camera settings into the CameraSettings singleton, which is obtained with the
 * application as its context.
 */
package com.fennomex.camera.lite.utils;

import android.app.Application;

import com.fennomex.camera.common.settings.CameraSettings;

public class ConfigHelper {
    public static void init(Application application) {
        CameraSettings.getInstance(application).load();
    }
}
