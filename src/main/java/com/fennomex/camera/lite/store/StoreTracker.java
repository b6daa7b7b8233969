/*
 * Singleton that passes a store page's show event and its source straight to EventTracker.logShow.
 */
package com.fennomex.camera.lite.store;

/** Page events of the store home. */
public final class StoreTracker {
    private static final StoreTracker INSTANCE = new StoreTracker();

    public static StoreTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name, String fromSource) {
        com.fennomex.camera.lite.stats.EventTracker.logShow(name, fromSource);
    }
}
