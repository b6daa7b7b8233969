package com.fennomex.camera.lite.ad;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Resolves the app's ad keys (such as "CCC-Main-S-0001") to the ad SDK's unit ids. A mapping
 * stored in the "ad_units" preferences wins; an unmapped key is its own unit id.
 */
public class AdManager2 {
    private static AdManager2 instance;
    private final SharedPreferences units;

    private AdManager2(Context context) {
        units = context.getApplicationContext().getSharedPreferences("ad_units", Context.MODE_PRIVATE);
    }

    public static synchronized AdManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager2(context);
        }
        return instance;
    }

    public String getUnitId(String key) {
        return units.getString(key, key);
    }

    public String getPlacementId(String key) {
        return getUnitId(key);
    }

    /** The key of the ad at a numbered position, for example 36 gives "CCC-Position-0036". */
    public static String positionKey(int position) {
        return String.format(java.util.Locale.US, "CCC-Position-%04d", position);
    }
}
