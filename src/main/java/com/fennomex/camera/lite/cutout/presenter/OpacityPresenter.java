/*
 * Opacity panel presenter: reads the opacity as a float and sets it as an int alpha.
 */
package com.fennomex.camera.lite.cutout.presenter;

public interface OpacityPresenter extends OperationPresenter {
    float getOpacity();

    void setOpacity(int alpha);
}
