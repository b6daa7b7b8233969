/*
 * Presenter of the sticker panel's sub-pages. It receives a picked sub-material, mode changes, the
 * paging events of the sub-pager and a reset of that pager.
 */
package com.fennomex.camera.lite.cutout.presenter;

import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;

public interface StickerPresenter extends OperationPresenter {
    void onSubMaterialSelected(MaterialItem item);

    void onModeChanged(int mode);

    void onSubPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onSubPageSelected(int position);

    void onSubPageReset();
}
