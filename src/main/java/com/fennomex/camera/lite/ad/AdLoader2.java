/*
 * Holds one native ad for a screen position, resolving the placement key to a unit id through
 * AdManager2 and starting a load from the constructor. Each successful load destroys the ad held
 * before and notifies the listener, which then reads getAd. destroy clears the listener and the
 * ad; a load that completes afterwards has its ad destroyed at once.
 */
package com.fennomex.camera.lite.ad;

import android.content.Context;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.openapi.p;
import org.galvalor.stark.openapi.t;

/**
 * Loads one native ad for a screen position as soon as it is created; {@link #reload} replaces
 * it, {@link #getAd} gives the loaded ad to show.
 */
public class AdLoader2 {
    private final Context context;
    private final String unitId;
    private AdLoaderListener listener;
    private p ad;

    public interface AdLoaderListener {
        void onAdLoaded();
    }

    public AdLoader2(Context context, int position, String placementKey, AdLoaderListener listener) {
        this.context = context.getApplicationContext();
        this.unitId = AdManager2.getInstance(context).getUnitId(placementKey);
        this.listener = listener;
        reload();
    }

    public p getAd() {
        return ad;
    }

    public void reload() {
        // No request starts after destroy, when the listener is null, or while ads are suppressed;
        // the held ad is kept.
        if (listener == null || AdSuppressor.getInstance().isSuppressing()) {
            return;
        }
        t request = new t.Builder(context, unitId, unitId).a();
        request.a(new t.Listener() {
            @Override
            public void onLoaded(p loaded) {
                if (listener == null) {
                    loaded.c();
                    return;
                }
                // The old ad is destroyed before the swap, so only one ad stays alive per loader.
                if (ad != null) {
                    ad.c();
                }
                ad = loaded;
                listener.onAdLoaded();
            }

            @Override
            public void onFailed(AdError2 error) {
            }
        });
        request.a();
    }

    public void destroy() {
        listener = null;
        if (ad != null) {
            ad.c();
            ad = null;
        }
    }
}
