package com.fennomex.camera.lite.store.data.mvp.contract;

import com.fennomex.camera.lite.store.data.error.StoreErrorCode;

/** View side of the store home: the category list or an error. */
public interface SolidStoreCallback {
    void onDataLoaded(Object data, boolean fromCache, boolean hasMore);

    void onLoadError(StoreErrorCode errorCode);
}
