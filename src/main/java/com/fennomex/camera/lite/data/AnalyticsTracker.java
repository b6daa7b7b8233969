package com.fennomex.camera.lite.data;

import com.fennomex.camera.lite.model.crop.CropType;

/** The face-swap camera's start values: it shoots 4:3. */
public class AnalyticsTracker {
    public static CropType defaultCropType = CropType.CROP_TYPE_4_3;
}
