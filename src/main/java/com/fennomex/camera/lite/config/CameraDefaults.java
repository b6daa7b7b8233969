package com.fennomex.camera.lite.config;

import com.fennomex.camera.lite.model.crop.CropType;

/** The crop the camera starts with; lowered to a supported one when the camera lacks it. */
public class CameraDefaults {
    public static CropType cropType = CropType.CROP_TYPE_4_3;
}
