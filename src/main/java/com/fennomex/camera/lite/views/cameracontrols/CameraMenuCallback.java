/*
 * Callbacks the classic camera menu uses to read camera state, such as auto scene and orientation,
 * and to report choices: aspect ratio, flash, HDR, beauty, vignette, blur, camera switch and
 * navigation.
 */
package com.fennomex.camera.lite.views.cameracontrols;

import com.fennomex.camera.lite.model.crop.CropType;

/** What the classic camera menu asks of the camera screen. */
public interface CameraMenuCallback {
    boolean isSceneAuto();

    int getOrientation();

    void onAspectRatioChanged(CropType cropType);

    void onFlashChanged(int flashMode);

    void onHdrChanged(int state);

    void onBeautyChanged(boolean on);

    void onVignetteOn();

    void onVignetteOff();

    void onBlurChanged(boolean circle);

    void onBlurOff();

    void onPosterListClick();

    void onSwitchCamera();

    void onHomeClick();
}
