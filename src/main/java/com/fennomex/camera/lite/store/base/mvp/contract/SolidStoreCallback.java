package com.fennomex.camera.lite.store.base.mvp.contract;

import com.fennomex.camera.lite.store.data.error.StoreErrorCode;

/** View side of the store search. */
public interface SolidStoreCallback {
    void showError(StoreErrorCode errorCode);

    void showResult(Object data, boolean isLoadFinish, boolean isFresh);
}
