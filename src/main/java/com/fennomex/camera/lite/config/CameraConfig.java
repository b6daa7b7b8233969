package com.fennomex.camera.lite.config;

import com.fennomex.camera.lite.model.crop.CropType;

import java.util.HashMap;
import java.util.Map;

/**
 * The camera screen's crop, and the turn given to its icons for each device rotation (degrees,
 * rounded to a quarter turn) so they stay upright.
 */
public class CameraConfig {
    public static CropType activeCropType = CameraDefaults.cropType;
    public static final Map<Integer, Integer> orientationMap = new HashMap<>();

    static {
        orientationMap.put(0, 0);
        orientationMap.put(90, -90);
        orientationMap.put(180, 180);
        orientationMap.put(270, 90);
    }
}
