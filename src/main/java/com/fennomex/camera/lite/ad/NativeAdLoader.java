/*
 * Loads native ads for one unit id, resolved from the placement key through AdManager2, each time
 * loadAd or load is called. Every loaded ad is handed to the listener. The previous current ad
 * moves to shownAds instead of being destroyed, since the listener has already put it into the
 * list. destroy detaches the listener and destroys every ad handed out.
 */
package com.fennomex.camera.lite.ad;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.openapi.p;
import org.galvalor.stark.openapi.t;

/**
 * Loads native ads for an information-flow list; each loaded ad goes to the listener, which puts
 * it into the list. A destroyed loader drops late ads.
 */
public class NativeAdLoader {
    private final Context context;
    private final String unitId;
    private Listener listener;
    private p ad;
    /**
     * Earlier ads, kept alive until destroy because the list may still show them.
     */
    private final List<p> shownAds = new ArrayList<>();

    public interface Listener {
        void onAdLoaded(p ad);
    }

    public NativeAdLoader(Context context, int position, String placementKey, Listener listener, View listView) {
        this.context = context.getApplicationContext();
        this.unitId = AdManager2.getInstance(context).getUnitId(placementKey);
        this.listener = listener;
    }

    public void loadAd() {
        // Calls after destroy or while ads are suppressed start no request.
        if (listener == null || AdSuppressor.getInstance().isSuppressing()) {
            return;
        }
        t request = new t.Builder(context, unitId, unitId).a();
        request.a(new t.Listener() {
            @Override
            public void onLoaded(p loaded) {
                // A request can finish after destroy; its ad is released at once and the listener
                // is not called.
                if (listener == null) {
                    loaded.c();
                    return;
                }
                if (ad != null) {
                    shownAds.add(ad);
                }
                ad = loaded;
                listener.onAdLoaded(loaded);
            }

            @Override
            public void onFailed(AdError2 error) {
            }
        });
        request.a();
    }

    public void load() {
        loadAd();
    }

    public void destroy() {
        listener = null;
        // Both the earlier ads and the current one are destroyed here, so the owner should stop
        // showing them before calling destroy.
        for (p shown : shownAds) {
            shown.c();
        }
        shownAds.clear();
        if (ad != null) {
            ad.c();
            ad = null;
        }
    }
}
