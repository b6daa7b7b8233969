package com.fennomex.camera.lite.cutout.presenter;

/**
 * A presenter registered in ToolbarManager under a layer id.
 */
public interface OperationPresenter extends CutoutListener {
}
