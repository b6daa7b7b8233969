/*
 * Turns a finished template download into an apply request on the listener, with the category id,
 * name and item given at construction.
 */
package com.fennomex.camera.lite.faceswap;

import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.data.material.download.StickerDownloader;
import com.fennomex.camera.lite.store.listener.StickerRequestListener;

/** A downloaded face template is applied at once. */
class StickerDownloadCallback implements StickerDownloader.Callback {
    final StickerRequestListener request;
    final int classifyId;
    final MaterialItem sticker;
    final String classifyName;

    StickerDownloadCallback(StickerRequestListener request, int classifyId, MaterialItem sticker, String classifyName) {
        this.request = request;
        this.classifyId = classifyId;
        this.sticker = sticker;
        this.classifyName = classifyName;
    }

    @Override
    public void onProgress(MaterialItem item, int progress) {
    }

    @Override
    public void onSuccess(MaterialItem item, String path) {
        // Reports the sticker held here, not the item passed in, and leaves the file path unused;
        // progress and errors produce no report.
        request.onStickerApplied(classifyId, classifyName, sticker);
    }

    @Override
    public void onError(MaterialItem item) {
    }
}
