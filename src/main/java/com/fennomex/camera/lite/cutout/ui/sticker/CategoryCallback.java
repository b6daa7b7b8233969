/*
 * Passes the store's sticker category load on to the panel. Each delivered list goes to
 * onCategoriesLoaded with isFinish inverted, so the flag is true while more data is still to come.
 * A load error changes the exception layout only while the panel reports it is ready.
 */
package com.fennomex.camera.lite.cutout.ui.sticker;

import com.fennomex.camera.lite.store.data.category.StickerCategory;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.source.callback.StoreLoadCallback;
import com.fennomex.camera.lite.widget.ExceptionLayout;

import java.util.List;

/**
 * The sticker categories become the panel's tabs; a failure shows the retry state.
 */
class CategoryCallback implements StoreLoadCallback<List<StickerCategory>> {
    private final StickerPanel panel;

    CategoryCallback(StickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onDataLoaded(List<StickerCategory> data, boolean isFinish) {
        panel.onCategoriesLoaded(data, !isFinish);
    }

    @Override
    public void onLoadError(StoreErrorCode errorCode) {
        if (panel.isReady()) {
            // A missing network shows the no-network state; every other error code shows the
            // generic error state.
            panel.exceptionLayout.setLayoutState(errorCode == StoreErrorCode.CODE_NO_NETWORK
                    ? ExceptionLayout.State.NO_NET : ExceptionLayout.State.ERROR);
        }
    }
}
