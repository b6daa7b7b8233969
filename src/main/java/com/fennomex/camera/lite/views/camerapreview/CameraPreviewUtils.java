package com.fennomex.camera.lite.views.camerapreview;

import java.util.Random;

public class CameraPreviewUtils {
    private static final Random RANDOM = new Random();

    /** Size reports are sampled: one session in a hundred. */
    public static boolean shouldLogSizes() {
        return RANDOM.nextInt(100) == 0;
    }
}
