/*
 * Callbacks from the material picker: the chosen material, flagged when it came from the store,
 * and the paging events of its pager.
 */
package com.fennomex.camera.lite.cutout.callback;

import com.fennomex.camera.lite.cutout.presenter.OperationPresenter;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;

public interface AssetModel extends OperationPresenter {
    void onMaterialSelected(MaterialItem item, boolean fromStore);

    void onScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /**
     * Readiness is reported as a scroll state change, with the type passed as the state.
     */
    default void onPagesReady(int type) {
        onScrollStateChanged(type);
    }
}
