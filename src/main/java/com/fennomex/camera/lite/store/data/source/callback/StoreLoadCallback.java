package com.fennomex.camera.lite.store.data.source.callback;

import com.fennomex.camera.lite.store.data.error.StoreErrorCode;

/** Result of a store repository load; isFinish is false for a cached answer that a network one follows. */
public interface StoreLoadCallback<T> {
    void onDataLoaded(T data, boolean isFinish);

    void onLoadError(StoreErrorCode errorCode);
}
