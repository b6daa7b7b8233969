/*
 * Loads the top-level store categories and forwards them to the attached view. The presenter is
 * itself the repository's callback, so results that arrive after detachView are dropped.
 */
package com.fennomex.camera.lite.store.data.mvp.presenter;

import android.content.Context;

import com.fennomex.camera.lite.store.data.category.StickerCategory;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.mvp.contract.SolidStoreCallback;
import com.fennomex.camera.lite.store.data.mvp.contract.SolidStorePresenter;
import com.fennomex.camera.lite.store.data.source.callback.StoreLoadCallback;
import com.fennomex.camera.lite.store.data.source.repository.StickerRepository;

import java.util.ArrayList;
import java.util.List;

/** Loads the store home's top categories for its view: classify type -1, every category (0 is the background panel's topics). */
public class StorePresenterImpl implements SolidStorePresenter<SolidStoreCallback>, StoreLoadCallback<List<StickerCategory>> {
    private final Context context;
    private SolidStoreCallback view;

    public StorePresenterImpl(Context context) {
        // Only the application context is kept, not the one that was passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public void attachView(SolidStoreCallback view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void loadData() {
        StickerRepository.instance.loadCategories(context, -1, this);
    }

    @Override
    public void onDataLoaded(List<StickerCategory> data, boolean isFinish) {
        // A cached answer (isFinish false) reaches the view with fromCache true, and hasMore is
        // always false. The list is copied before it is handed over.
        if (view != null) view.onDataLoaded(new ArrayList<>(data), !isFinish, false);
    }

    @Override
    public void onLoadError(StoreErrorCode errorCode) {
        if (view != null) view.onLoadError(errorCode);
    }
}
