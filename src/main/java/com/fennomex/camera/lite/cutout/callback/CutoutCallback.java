package com.fennomex.camera.lite.cutout.callback;

import com.fennomex.camera.lite.cutout.presenter.CutoutListener;
import com.fennomex.camera.lite.cutout.ui.loading.OperationLoadingLayout;

/**
 * The host of the smart crop: told the result (code 0 with the cut-out's path, -1 when
 * cancelled) and asked for the loading overlay.
 */
public interface CutoutCallback extends CutoutListener {
    void onResult(int resultCode, String path, String name, int mode);

    OperationLoadingLayout getLoadingHelper();
}
