package com.fennomex.camera.lite.model.camera;

import android.hardware.Camera;

import com.fennomex.camera.lite.model.AspectRatio;
import com.fennomex.camera.lite.model.crop.CropType;

import java.util.ArrayList;
import java.util.List;

/**
 * What the open camera supports: the crop types for which it has a picture size of that shape.
 * Empty until a camera has been opened.
 */
public class CameraSettingsAccessor {
    private static final CameraSettingsAccessor INSTANCE = new CameraSettingsAccessor();
    private final List<CropType> supportedCropTypes = new ArrayList<>();

    public static CameraSettingsAccessor getInstance() {
        return INSTANCE;
    }

    synchronized void onCameraOpened(Camera.Parameters parameters) {
        supportedCropTypes.clear();
        if (parameters == null || parameters.getSupportedPictureSizes() == null) {
            return;
        }
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            AspectRatio ratio = AspectRatio.of(Math.max(size.width, size.height), Math.min(size.width, size.height));
            CropType type = ratio.equals(AspectRatio.of(16, 9)) ? CropType.CROP_TYPE_16_9
                    : ratio.equals(AspectRatio.of(4, 3)) ? CropType.CROP_TYPE_4_3 : null;
            if (type != null && !supportedCropTypes.contains(type)) {
                supportedCropTypes.add(type);
            }
        }
        if (supportedCropTypes.contains(CropType.CROP_TYPE_4_3)) {
            supportedCropTypes.add(CropType.CROP_TYPE_1_1);
        }
    }

    public synchronized List<CropType> getSupportedCropTypes() {
        return new ArrayList<>(supportedCropTypes);
    }

    /** Whether the camera takes full-screen (16:9) pictures. */
    public synchronized boolean hasFullAspectRatio() {
        return supportedCropTypes.contains(CropType.CROP_TYPE_16_9);
    }

    public boolean isFullAspectRatioSupported() {
        return hasFullAspectRatio();
    }

    /** The screen let go of the camera: it is closed for other apps. */
    public synchronized void onCameraReleased() {
        supportedCropTypes.clear();
        CameraWrapper.releaseCurrent();
    }

    public void release() {
        onCameraReleased();
    }
}
