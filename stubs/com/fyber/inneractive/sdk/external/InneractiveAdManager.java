// Stand-in for the Fyber Marketplace (Inneractive) SDK's entry point.
package com.fyber.inneractive.sdk.external;

import android.content.Context;

public class InneractiveAdManager {
    private static String appId;
    private static boolean gdprConsent;
    private static boolean noFill;

    /** Makes every later ad request of this SDK answer with no fill. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public static boolean noFill() {
        return noFill;
    }

    public static void initialize(Context context, String id) {
        appId = id;
    }

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }
}
