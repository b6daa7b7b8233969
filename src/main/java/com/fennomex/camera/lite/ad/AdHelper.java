/*
 * Keeps at most one loaded interstitial per ad position, plus a set of positions with a request in
 * flight and a set recorded for a later show. preload starts an SDK request whose listener puts
 * the new ad into the map and destroys the ad it replaces. showInterstitial takes the ad out of
 * the map, hands it to InterstitialAdCache under the position's string id, starts the interstitial
 * activity and counts the show in AdPolicy.
 */
package com.fennomex.camera.lite.ad;

import android.content.Context;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.wrapperads.InterstitialAdActivity;
import org.galvalor.stark.core.wrapperads.InterstitialAdCache;
import org.galvalor.stark.core.wrapperads.NativeAdHolder;
import org.galvalor.stark.openapi.p;
import org.galvalor.stark.openapi.t;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Interstitials by ad position: an ad is loaded ahead of use and shown full screen through the
 * ad SDK's interstitial activity. After a show (or a failed one) the next ad of the position is
 * loaded. A recorded interstitial waits until {@link #showPending} of its position.
 */
public class AdHelper {
    private static AdHelper instance;
    /**
     * Application context, so the singleton does not keep the first caller's activity alive.
     */
    private final Context context;
    private final Map<Integer, p> loaded = new HashMap<>();
    /**
     * Guards against a second request for a position whose first has not answered yet.
     */
    private final Set<Integer> loading = new HashSet<>();
    private final Set<Integer> pending = new HashSet<>();

    private AdHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdHelper(context);
        }
        return instance;
    }

    private boolean isUsable(p ad) {
        // An ad is usable only when non-null and both m() and n() return false; refresh and
        // showInterstitial replace any other entry.
        return ad != null && !ad.m() && !ad.n();
    }

    public boolean isLoaded(int position) {
        return isUsable(loaded.get(position));
    }

    /** Loads an ad for the position unless one is loaded or loading; force loads a fresh one. */
    public void preload(final int position, boolean force) {
        // With force true a usable ad is still replaced, once the new one arrives.
        if (AdSuppressor.getInstance().isSuppressing() || loading.contains(position) || (!force && isLoaded(position))) {
            return;
        }
        loading.add(position);
        // For example, position 36 gives key CCC-Position-0036, which AdManager2 then maps to a
        // unit id.
        String unitId = AdManager2.getInstance(context).getUnitId(AdManager2.positionKey(position));
        t request = new t.Builder(context, unitId, unitId).a();
        request.a(new t.Listener() {
            @Override
            public void onLoaded(p ad) {
                loading.remove(position);
                // put returns the displaced ad, which is destroyed unless it is the same object,
                // so a forced reload releases the ad it replaces.
                p old = loaded.put(position, ad);
                if (old != null && old != ad) {
                    old.c();
                }
            }

            @Override
            public void onFailed(AdError2 error) {
                // Only the in-flight mark is cleared, so a later preload call can try again.
                loading.remove(position);
            }
        });
        request.a();
    }

    public void loadInterstitial(int position, boolean force) {
        preload(position, force);
    }

    public void show(int position) {
        showInterstitial(position);
    }

    public void showAd(int position) {
        showInterstitial(position);
    }

    public void showInterstitial(final int position) {
        // Removing before showing keeps the same ad from being shown twice; an unusable one is
        // destroyed and a fresh load started instead.
        p ad = loaded.remove(position);
        if (!isUsable(ad)) {
            if (ad != null) {
                ad.c();
            }
            preload(position, false);
            return;
        }
        String id = String.valueOf(position);
        // The holder carries a callback that preloads the position's next ad, so the following
        // show can have one ready.
        InterstitialAdCache.put(id, new NativeAdHolder(ad.getStaticAd(), () -> preload(position, false)));
        InterstitialAdActivity.launch(context, id);
        // This count and time feed AdPolicy.canShow's daily limit and interval checks.
        AdPolicy.recordShown(context, position);
    }

    public void recordInterstitial(int position) {
        pending.add(position);
        preload(position, false);
    }

    public void showPending(int position, boolean force) {
        // remove is true only if the position was recorded, and consumes the record; force shows
        // without one, though a loaded ad is still needed.
        if (pending.remove(position) || force) {
            showInterstitial(position);
        }
    }

    /** Replaces loaded ads that have expired. */
    public void refresh() {
        // Iterates over a copy of the keys because unload removes entries during the loop.
        for (Integer position : new HashSet<>(loaded.keySet())) {
            if (!isLoaded(position)) {
                unload(position);
                preload(position, false);
            }
        }
    }

    public void unload(int position) {
        p ad = loaded.remove(position);
        if (ad != null) {
            ad.c();
        }
    }
}
