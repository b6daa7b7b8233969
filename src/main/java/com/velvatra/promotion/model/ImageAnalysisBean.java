package com.velvatra.promotion.model;

/** A picture in an analysis detail list, and whether the user ticked it for deletion. */
public class ImageAnalysisBean {
    public final String path;
    public final long size;
    public boolean selected;

    public ImageAnalysisBean(String path, long size) {
        this.path = path;
        this.size = size;
    }
}
