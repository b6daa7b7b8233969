package com.fennomex.camera.lite.cutout.ui.operation;

import com.fennomex.camera.lite.cutout.ui.base.BaseOperationItemView;

/**
 * A full-screen cut-out operation (the smart crop) shown in place of the editor's menus.
 */
public abstract class CutoutOperationUI<P> extends BaseOperationItemView<P> {
    public abstract void showLoading();

    public abstract void releaseResources();

    public abstract void resetView();

    public abstract void onSave();
}
