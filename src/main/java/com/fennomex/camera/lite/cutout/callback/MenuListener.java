/*
 * Receives menu item clicks. onItemClick forwards to onMenuItemClick, and close does nothing
 * unless it is overridden.
 */
package com.fennomex.camera.lite.cutout.callback;

import com.fennomex.camera.lite.cutout.presenter.OperationPresenter;
import com.fennomex.camera.lite.cutout.ui.base.CutoutMenuItem;

public interface MenuListener extends OperationPresenter {
    void onMenuItemClick(CutoutMenuItem item);

    default void onItemClick(CutoutMenuItem item) {
        onMenuItemClick(item);
    }

    default void close() {
    }
}
