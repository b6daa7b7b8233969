/*
 * Static helpers that send show events for the store topic page and the asset detail page through
 * EventTracker.logShow, turning numeric ids into text first.
 */
package com.fennomex.camera.lite.store.data.stats;

import android.content.Context;

import com.fennomex.camera.lite.stats.EventTracker;

/** Store page and material views. */
public final class StoreStatsTracker {
    private StoreStatsTracker() {
    }

    public static void trackPageShow(Context context, int categoryId, String from, String twoClassName, int topicId) {
        EventTracker.logShow("store_topic_page", from, twoClassName, String.valueOf(categoryId), String.valueOf(topicId));
    }

    public static void track(Context context, Integer categoryId, String from, String resourceId) {
        // A null categoryId becomes the text "null" through String.valueOf, and the second-class
        // name slot is passed as null.
        EventTracker.logShow("store_asset_detail_page", from, null, String.valueOf(categoryId), resourceId);
    }
}
