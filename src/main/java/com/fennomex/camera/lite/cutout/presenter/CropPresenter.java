/*
 * Presenter of the crop panel, told which crop type was chosen.
 */
package com.fennomex.camera.lite.cutout.presenter;

import com.fennomex.camera.lite.model.crop.CropType;

public interface CropPresenter extends OperationPresenter {
    void setCropType(CropType type);
}
