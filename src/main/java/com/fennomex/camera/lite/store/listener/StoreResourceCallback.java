/*
 * Routes the chained StickerRequestListener defaults into four abstract methods. A page request
 * ends in loadPage. The end of the download chain reaches downloadResource. Applying an item goes
 * to onResourceLoaded, and a keyword tap goes to onAssetClicked.
 */
package com.fennomex.camera.lite.store.listener;

import com.fennomex.camera.lite.store.data.resource.model.MaterialItem;

/**
 * A photo-search page's answers to its grid, under the names the grid uses.
 */
public interface StoreResourceCallback extends StickerRequestListener {
    void loadPage(int tab, int page);

    void downloadResource(int position, String assetId, MaterialItem material);

    void onResourceLoaded(int position, String assetId, MaterialItem material);

    void onAssetClicked(String assetId, String name);

    @Override
    default void loadTab(int categoryId, int page) {
        loadPage(categoryId, page);
    }

    @Override
    default void onItemDownloaded(int categoryId, String categoryName,
                                  com.fennomex.camera.lite.store.data.material.bean.MaterialItem item) {
        // The material-bean item becomes this package's MaterialItem and its id becomes the asset
        // id. The category id is passed as the position.
        downloadResource(categoryId, item.getId(), new MaterialItem(item));
    }

    @Override
    default void onItemApplied(int categoryId, String categoryName,
                               com.fennomex.camera.lite.store.data.material.bean.MaterialItem item) {
        onResourceLoaded(categoryId, item.getId(), new MaterialItem(item));
    }

    @Override
    default void onItemClick(String keyword, String typeName) {
        onAssetClicked(keyword, typeName);
    }
}
