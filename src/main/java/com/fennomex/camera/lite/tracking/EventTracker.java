/*
 * Exposes the stats event tracker under this package and adds no members.
 */
package com.fennomex.camera.lite.tracking;

public class EventTracker extends com.fennomex.camera.lite.stats.EventTracker {
}
