package com.fennomex.camera.lite.credit;

/** Service (from ServiceLocator) that knows what publishing to the square costs. */
public interface AnalyticsTracker {
    int getCoinCost();
}
