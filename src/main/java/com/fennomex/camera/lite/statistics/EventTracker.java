/*
 * A second name for the stats EventTracker; it adds nothing and inherits its static methods.
 */
package com.fennomex.camera.lite.statistics;

public class EventTracker extends com.fennomex.camera.lite.stats.EventTracker {
}
