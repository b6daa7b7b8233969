/*
 * The presenter contract: attach a view, load the data, and detach when the view goes away.
 */
package com.fennomex.camera.lite.store.data.mvp.contract;

public interface SolidStorePresenter<V> {
    void attachView(V view);

    void detachView();

    void loadData();
}
