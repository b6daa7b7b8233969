package com.fennomex.camera.lite.ad;

import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.ad.config.AdPreferences;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.openapi.p;
import org.galvalor.stark.openapi.t;

/**
 * Result of one carousel request: a loaded ad is shown and counted, and the next refresh is
 * scheduled either way. An ad arriving after release is destroyed.
 */
class AdLoadListener implements t.Listener {
    private final CarouselAdManager manager;

    AdLoadListener(CarouselAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLoaded(p ad) {
        if (manager.isHostDestroyed() || manager.nativeAds == null) {
            ad.c();
            return;
        }
        manager.nativeAds.add(ad);
        manager.showAd(ad);
        AdPreferences.increaseShowCount(MainApplication.getAppContext(), manager.positionId + AdPreferences.COUNT_KEY_SUFFIX);
        manager.scheduleRefresh();
        if (manager.adLoadedListener != null) {
            manager.adLoadedListener.onAdLoaded();
        }
    }

    @Override
    public void onFailed(AdError2 error) {
        manager.scheduleRefresh();
    }
}
