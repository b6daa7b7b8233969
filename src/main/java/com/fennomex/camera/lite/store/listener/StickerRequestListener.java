package com.fennomex.camera.lite.store.listener;

import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;

/**
 * What a sticker grid (TabResourceRecyclerAdapter) asks of its host: the next page, a download, the
 * use of a downloaded item, a tap on a keyword. Hosts name these differently, so each role has its
 * names chained: a host overrides the one it uses.
 */
public interface StickerRequestListener {
    default void requestPage(int categoryId, int page) {
        loadTab(categoryId, page);
    }

    default void loadTab(int categoryId, int page) {
        onDownloadProgress(categoryId, page);
    }

    default void onDownloadProgress(int categoryId, int page) {
    }

    default void startDownload(int categoryId, String categoryName, MaterialItem item) {
        downloadSticker(categoryId, categoryName, item);
    }

    default void downloadSticker(int categoryId, String categoryName, MaterialItem item) {
        onItemDownloaded(categoryId, categoryName, item);
    }

    default void onItemDownloaded(int categoryId, String categoryName, MaterialItem item) {
    }

    default void onItemApplied(int categoryId, String categoryName, MaterialItem item) {
        onStickerSelected(categoryId, categoryName, item);
    }

    default void onStickerSelected(int categoryId, String categoryName, MaterialItem item) {
        onStickerApplied(categoryId, categoryName, item);
    }

    default void onStickerApplied(int categoryId, String categoryName, MaterialItem item) {
    }

    default void onItemClick(String keyword, String typeName) {
        onAssetClick(keyword, typeName);
    }

    default void onAssetClick(String keyword, String typeName) {
        onStoreAssetClick(keyword, typeName);
    }

    default void onStoreAssetClick(String keyword, String typeName) {
    }
}
