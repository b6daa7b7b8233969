// Stand-in for the StartApp SDK's entry point.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    private static boolean consent;
    private static boolean noFill;

    /** Makes every later ad request of this SDK answer with no fill. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public static boolean noFill() {
        return noFill;
    }

    public static void init(Context context, String appId, boolean returnAds) {
    }

    public static void setUserConsent(Context context, String type, long timestamp, boolean granted) {
        consent = granted;
    }
}
