package com.fennomex.camera.lite.cutout.engine;

import com.fennomex.camera.lite.cutout.presenter.CutoutListener;

/**
 * The host of the cut-out editor: told when the page is left and when the result is saved.
 */
public interface EditEngine extends CutoutListener {
    void onPageFinished(int backState);

    void onSaveComplete(String path, String uploadKey, String sourceId);
}
