/*
 * Eraser panel presenter: sets brush type and size, and is told when size dragging starts and
 * stops.
 */
package com.fennomex.camera.lite.cutout.presenter;

public interface EraserPresenter extends OperationPresenter {
    void setBrushType(int type);

    void setBrushSize(int size);

    void onBrushSizeStart();

    void onBrushSizeStop();
}
