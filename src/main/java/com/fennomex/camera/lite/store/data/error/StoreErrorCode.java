package com.fennomex.camera.lite.store.data.error;

/** Outcome of a store request; every store screen maps it to its error state. */
public enum StoreErrorCode {
    CODE_SUCCESS, CODE_NO_NETWORK, CODE_REQUEST_ERROR, CODE_RESPONSE_NOT_OK, CODE_RESPONSE_SERVICE_ERROR,
    CODE_PAGE_SIZE_ERROR, CODE_DATA_NULL, CODE_UN_KNOW
}
