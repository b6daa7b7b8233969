/*
 * Exposes the stats EventTracker under the analytics package, adding nothing.
 */
package com.fennomex.camera.lite.analytics;

public class EventTracker extends com.fennomex.camera.lite.stats.EventTracker {
}
