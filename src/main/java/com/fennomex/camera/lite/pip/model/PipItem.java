package com.fennomex.camera.lite.pip.model;

/** A picture-in-picture frame: an image (path in assets, or a file) laid over the camera picture. */
public class PipItem {
    public int id;
    public String framePath;
    public boolean fromAssets = true;
}
