/*
 * Another name for the app event tracker, inheriting its static methods unchanged.
 */
package com.fennomex.camera.lite.stats;

public class StatsLogger extends EventTracker {
}
