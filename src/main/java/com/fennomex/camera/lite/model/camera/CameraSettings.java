package com.fennomex.camera.lite.model.camera;

import com.fennomex.camera.lite.utils.AppPreferences;

/** Capture settings a camera session applies: the JPEG quality the user chose (high, standard, low). */
public class CameraSettings {
    public int jpegQuality;

    public CameraSettings() {
        int quality = AppPreferences.getInstance().getPhotoQuality();
        jpegQuality = quality == 2 ? 70 : quality == 1 ? 85 : 95;
    }
}
