package com.fennomex.camera.lite.ad;

import com.fennomex.camera.lite.ad.config.AdConfig;

/**
 * Tells whether ads are switched off as a whole; then no ad loads start.
 */
public class AdSuppressor {
    private static final AdSuppressor INSTANCE = new AdSuppressor();

    public static AdSuppressor getInstance() {
        return INSTANCE;
    }

    public boolean isSuppressing() {
        return !AdConfig.getInstance().isAdsEnabled();
    }
}
