package com.fennomex.camera.lite.model;

/** What a capture was taken with. */
public class CaptureInfo {
    public int filterId;
    public boolean frontCamera;
    public int rotation;
}
