package com.fennomex.camera.lite.utils;

/** A rough speed level of the device: its number of processor cores. */
public class DeviceLevelUtils {
    public static int getLevel() {
        return Runtime.getRuntime().availableProcessors();
    }
}
