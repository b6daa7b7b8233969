// Stand-in for the ad mediation SDK's hand-over of interstitial ads to their activity, by position id.
package org.galvalor.stark.core.wrapperads;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAdCache {
    private static final Map<String, NativeAdHolder> holders = new HashMap<>();

    public static void put(String positionId, NativeAdHolder holder) {
        holders.put(positionId, holder);
    }

    public static NativeAdHolder get(String positionId) {
        return holders.get(positionId);
    }

    public static void remove(String positionId) {
        holders.remove(positionId);
    }
}
