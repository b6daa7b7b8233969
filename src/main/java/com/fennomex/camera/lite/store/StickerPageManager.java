/*
 * Sends topic data and load outcomes to the sticker grid adapters, held in a map keyed by category
 * id. The map is kept as given rather than copied, so adapters put into it later are reached too.
 * A category with no adapter is skipped without error.
 */
package com.fennomex.camera.lite.store;

import com.fennomex.camera.lite.store.adapter.TabResourceRecyclerAdapter;
import com.fennomex.camera.lite.store.data.material.bean.StickerTopic;

import java.util.Map;

/** The sticker list of each category page, by category id. */
public class StickerPageManager {
    private final Map<Integer, TabResourceRecyclerAdapter> adapters;

    public StickerPageManager(Map<Integer, TabResourceRecyclerAdapter> adapters) {
        this.adapters = adapters;
    }

    public void setTopics(int categoryId, java.util.List<StickerTopic> topics, boolean fromCache) {
        TabResourceRecyclerAdapter adapter = adapters.get(categoryId);
        if (adapter != null) {
            adapter.setTopicData(topics, fromCache);
        }
    }

    /**
     * The id goes to every adapter in the map, whichever categoryId is passed.
     */
    public void setSelectedSticker(int categoryId, String stickerId) {
        for (TabResourceRecyclerAdapter adapter : adapters.values()) {
            adapter.selectResource(stickerId);
        }
    }

    /**
     * An empty result only ends that page's loading state, through finishLoading.
     */
    public void showEmpty(int categoryId) {
        TabResourceRecyclerAdapter adapter = adapters.get(categoryId);
        if (adapter != null) {
            adapter.finishLoading();
        }
    }

    public void showError(int categoryId) {
        TabResourceRecyclerAdapter adapter = adapters.get(categoryId);
        if (adapter != null) {
            adapter.finishRetry();
        }
    }

    /**
     * No network takes the same path as an error.
     */
    public void showNoNetwork(int categoryId) {
        showError(categoryId);
    }
}
