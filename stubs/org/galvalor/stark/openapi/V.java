// Stand-in for the ad mediation SDK's preload cache of native ads, keyed by unit id.
package org.galvalor.stark.openapi;

import android.content.Context;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.ContextHolder;

import java.util.HashMap;
import java.util.Map;

public class V {
    private static final Map<String, p> cache = new HashMap<>();

    /** Whether ads can be requested now: the SDK has been started. */
    public static boolean a() {
        return StarkSdk.isInitialized();
    }

    /** Loads one ad into the cache for each unit that has none. */
    public static void a(String[] unitIds) {
        Context context = ContextHolder.getContext();
        if (context == null || unitIds == null) {
            return;
        }
        for (final String unitId : unitIds) {
            if (unitId == null || cache.containsKey(unitId)) {
                continue;
            }
            t.load(context, unitId, unitId, new t.Listener() {
                @Override
                public void onLoaded(p ad) {
                    a(unitId, unitId, ad);
                }

                @Override
                public void onFailed(AdError2 error) {
                }
            });
        }
    }

    /** Hands an unused ad back to the cache so a later request of the unit gets it. */
    public static void a(String unitId, String placementId, p ad) {
        if (unitId != null && ad != null && !ad.q() && !ad.n() && !ad.m()) {
            cache.put(unitId, ad);
        }
    }

    static p take(String unitId) {
        p ad = cache.remove(unitId);
        return ad == null || ad.m() || ad.n() ? null : ad;
    }
}
