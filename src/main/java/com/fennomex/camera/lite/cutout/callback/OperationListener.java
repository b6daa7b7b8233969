/*
 * Receives operation picks and changes. onItemSelected counts as a change, so implementers need
 * only onOperationSelected and onOperationChanged.
 */
package com.fennomex.camera.lite.cutout.callback;

import com.fennomex.camera.lite.cutout.presenter.OperationPresenter;
import com.fennomex.camera.lite.cutout.ui.base.CutoutMenuItem;

public interface OperationListener extends OperationPresenter {
    void onOperationSelected(CutoutMenuItem item);

    void onOperationChanged(CutoutMenuItem item);

    default void onItemSelected(CutoutMenuItem item) {
        onOperationChanged(item);
    }
}
