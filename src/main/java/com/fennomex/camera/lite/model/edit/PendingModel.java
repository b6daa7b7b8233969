package com.fennomex.camera.lite.model.edit;

/** A captured photo waiting to be opened in the editor. */
public class PendingModel {
    public String path;
    public int filterId;
}
