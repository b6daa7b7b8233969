package com.fennomex.camera.lite.edit.crop;

import com.fennomex.camera.lite.model.crop.CropType;

/**
 * Once the new photo is laid out, frames all of it (free ratio) and shows the overlay.
 */
class CropSuccessHandler implements Runnable {
    final CropPanel panel;

    CropSuccessHandler(CropPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.onCropTypeSelected(CropType.CROP_TYPE_FREE);
    }
}
