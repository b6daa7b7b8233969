package com.velvatra.promotion;

/** Told when the image analysis page closes. */
public interface ImageAnalysisStateListener {
    void onClose();
}
