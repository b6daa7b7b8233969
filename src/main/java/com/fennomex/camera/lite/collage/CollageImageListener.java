package com.fennomex.camera.lite.collage;

/**
 * Taps on the picked-photo strip of the collage screen.
 */
public interface CollageImageListener {
    void onImageSelected(int index);

    void onImageRemoved(int index);

    default void onImageClick(int index) {
        onImageSelected(index);
    }

    default void onRemoveImage(int index) {
        onImageRemoved(index);
    }
}
