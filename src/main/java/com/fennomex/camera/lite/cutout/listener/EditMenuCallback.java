/*
 * Tells the presenter which editor tab the user picked, given as a menu item.
 */
package com.fennomex.camera.lite.cutout.listener;

import com.fennomex.camera.lite.cutout.presenter.OperationPresenter;
import com.fennomex.camera.lite.cutout.ui.base.CutoutMenuItem;

public interface EditMenuCallback extends OperationPresenter {
    void onTabSelected(CutoutMenuItem item);
}
