package com.pribetix.camera.view.menu.holder.base;

/**
 * Receives what a camera menu choice asks of the camera.
 */
public interface MenuSelectListener {
    void close();

    void setCropRatio(int ratio);

    void setFlashMode(int mode);

    void setHdrMode(int mode);

    void switchCamera();
}
