/*
 * Static helper that sends a store_items_visible show event carrying the page, the scroll state as
 * text, a count and the visible item ids.
 */
package com.fennomex.camera.lite.store.fragment;

import com.fennomex.camera.lite.stats.EventTracker;

/** Reports which store items were on screen. */
final class ColorItemDecoration {
    private ColorItemDecoration() {
    }

    static final class Companion {
        private Companion() {
        }

        static void reportVisibleItems(String ids, String page, int scrolling, String count) {
            EventTracker.logShow("store_items_visible", page, null, String.valueOf(scrolling), null, count, ids);
        }
    }
}
