/*
 * Single shared instance that forwards show and click events, each with a name and a source,
 * unchanged to EventTracker.
 */
package com.fennomex.camera.lite.permission;

import com.fennomex.camera.lite.stats.EventTracker;

public class PermissionStatistics {
    private static final PermissionStatistics INSTANCE = new PermissionStatistics();

    public static PermissionStatistics getInstance() {
        return INSTANCE;
    }

    public void logShow(String name, String from) {
        EventTracker.logShow(name, from);
    }

    public void logClick(String name, String from) {
        EventTracker.logClick(name, from);
    }
}
