package com.fennomex.camera.lite.ad.source;

import android.content.Context;

import com.fennomex.camera.lite.ad.AdManager2;

/**
 * Unit id of an ad placement, as {@link AdManager2} resolves it.
 */
public class AdSourceCache {
    private final AdManager2 manager;

    private AdSourceCache(Context context) {
        manager = AdManager2.getInstance(context);
    }

    public static AdSourceCache getInstance(Context context) {
        return new AdSourceCache(context);
    }

    public String getAdUnitId(String placementId) {
        return manager.getUnitId(placementId);
    }
}
