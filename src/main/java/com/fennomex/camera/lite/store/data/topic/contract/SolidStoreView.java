/*
 * Callbacks a topic page gets from its presenter: the loaded materials or an error code, plus
 * title, banner and author text.
 */
package com.fennomex.camera.lite.store.data.topic.contract;

import com.fennomex.camera.lite.store.data.error.StoreErrorCode;

/** View side of a store topic page. */
public interface SolidStoreView {
    void onDataLoaded(Object data, boolean isCache, boolean isMore);

    void showLoadError(StoreErrorCode errorCode);

    void setTitleText(String title);

    void setBannerUrl(String url);

    void setAuthorName(String name);
}
