/*
 * Adds nothing to the storage DislikeTracker; it makes the same preference helpers reachable from
 * this package.
 */
package com.fennomex.camera.lite.rate.tracker;

public class DislikeTracker extends com.fennomex.camera.lite.storage.prefs.DislikeTracker {
}
