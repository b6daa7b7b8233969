package com.fennomex.camera.lite.collage;

/**
 * The screen that shows collage templates.
 */
public interface CollageView {
}
