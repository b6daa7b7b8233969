/*
 * Keeps a running use count per key in the private "store_stats" preferences and sends each new
 * count as an operation event through EventTracker.
 */
package com.fennomex.camera.lite.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.core.app.base.ContextHolder;

/** Counts each use of a store asset (key "SC_USE_..._&lt;id&gt;") and reports it as an event. */
public final class StoreStatsRecorder {
    private static final StoreStatsRecorder INSTANCE = new StoreStatsRecorder();

    private StoreStatsRecorder() {
    }

    public static StoreStatsRecorder getInstance() {
        return INSTANCE;
    }

    public void record(String key) {
        SharedPreferences prefs = ContextHolder.getContext().getSharedPreferences("store_stats", Context.MODE_PRIVATE);
        // An unseen key starts at 0. The first record of "SC_USE_ASSET_7" stores and reports 1,
        // and the second gives 2.
        int count = prefs.getInt(key, 0) + 1;
        // apply writes in the background, but the stored count is visible to the next read at
        // once.
        prefs.edit().putInt(key, count).apply();
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "store_asset_use");
        bundle.putString("text_s", key);
        bundle.putLong("count_l", count);
        com.fennomex.camera.lite.stats.EventTracker.log(com.fennomex.camera.lite.stats.EventTracker.EVENT_OPERATION, bundle);
    }
}
