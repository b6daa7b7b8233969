/*
 * Reacts to the end of a store material download for the cut-out editor. In both cases the loading
 * overlay is hidden first. On success the material is handed to the editor. On failure the network
 * error message is shown and the page is closed.
 */
package com.fennomex.camera.lite.cutout;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.cutout.ui.loading.OperationAnimationLayout;
import com.fennomex.camera.lite.store.data.bean.StoreMaterial;
import com.fennomex.camera.lite.store.image.MaterialLoader;
import com.fennomex.camera.lite.utils.ToastUtils;

/**
 * Opens a store material in the editor once it is downloaded; a failed download leaves the page.
 */
class MaterialLoadCallback implements MaterialLoader.Callback {
    private final CutEditActivity activity;
    private final OperationAnimationLayout loading;
    private final StoreMaterial material;

    MaterialLoadCallback(CutEditActivity activity, OperationAnimationLayout loading, StoreMaterial material) {
        this.activity = activity;
        this.loading = loading;
        this.material = material;
    }

    @Override
    public void onLoaded(String localPath) {
        // The overlay is optional, and a null one just skips hiding.
        if (loading != null) {
            loading.hide();
        }
        // A finishing activity is skipped, so nothing is dispatched to a page that is already
        // closing.
        if (!activity.isFinishing()) {
            activity.dispatchMaterial(material);
        }
    }

    @Override
    public void onFailed(int code) {
        if (loading != null) {
            loading.hide();
        }
        if (!activity.isFinishing()) {
            ToastUtils.show(activity, R.string.network_error);
            activity.finish();
        }
    }
}
