package com.fennomex.camera.lite.square.analytics;

/** The square's event log under its other name. */
public class AnalyticsTracker extends SquareEventLogger {
}
