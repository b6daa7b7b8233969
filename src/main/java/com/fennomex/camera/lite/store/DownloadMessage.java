package com.fennomex.camera.lite.store;

/** EventBus event: a material of this store category finished downloading. */
public class DownloadMessage {
    public final int categoryId;
    public final String materialId;

    public DownloadMessage(int categoryId, String materialId) {
        this.categoryId = categoryId;
        this.materialId = materialId;
    }
}
