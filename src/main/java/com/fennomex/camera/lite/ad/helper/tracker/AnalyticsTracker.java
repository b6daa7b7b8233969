package com.fennomex.camera.lite.ad.helper.tracker;

/** Handle of a native ad shown on a page; the photo detail page only keeps a reference. */
public class AnalyticsTracker {
}
