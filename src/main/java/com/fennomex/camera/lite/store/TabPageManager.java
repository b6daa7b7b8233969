/*
 * Looks up the sticker list adapter for a category id and hands it a page or a load state. An id
 * with no adapter is ignored. Topic pages are flattened into one list of stickers before they are
 * appended.
 */
package com.fennomex.camera.lite.store;

import com.fennomex.camera.lite.store.adapter.StickerListAdapter;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.data.material.bean.StickerTopic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Routes pages and load states to the sticker lists, by category id.
 */
public class TabPageManager {
    private final Map<Integer, StickerListAdapter> adapters;

    public TabPageManager(Map<Integer, StickerListAdapter> adapters) {
        this.adapters = adapters;
    }

    /**
     * Appending also clears the adapter's loading flag and advances its page number, even when the
     * page is empty.
     */
    public void updatePage(int categoryId, List<MaterialItem> items, boolean noMore) {
        StickerListAdapter adapter = adapters.get(categoryId);
        if (adapter != null) {
            adapter.appendItems(items, noMore);
        }
    }

    /** A page of topics, shown as the stickers they hold. */
    public void setPageData(int categoryId, List<StickerTopic> topics, boolean noMore) {
        // Topics are flattened in order, so topics with 3 and 2 stickers give a page of 5. A null
        // list, null topics and null item lists are skipped, which can leave the page empty.
        List<MaterialItem> items = new ArrayList<>();
        if (topics != null) {
            for (StickerTopic topic : topics) {
                if (topic != null && topic.getItems() != null) {
                    items.addAll(topic.getItems());
                }
            }
        }
        updatePage(categoryId, items, noMore);
    }

    public void showEmptyPage(int categoryId) {
        setState(categoryId, StickerListAdapter.STATE_EMPTY);
    }

    public void showNoNetworkPage(int categoryId) {
        setState(categoryId, StickerListAdapter.STATE_NO_NETWORK);
    }

    public void showErrorPage(int categoryId) {
        setState(categoryId, StickerListAdapter.STATE_ERROR);
    }

    /**
     * The adapter applies a state only while it shows no stickers, so an error after some pages
     * leaves the grid in place.
     */
    private void setState(int categoryId, int state) {
        StickerListAdapter adapter = adapters.get(categoryId);
        if (adapter != null) {
            adapter.setState(state);
        }
    }
}
