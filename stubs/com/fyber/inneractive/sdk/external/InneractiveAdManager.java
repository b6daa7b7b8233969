// Stand-in for the Fyber Marketplace (Inneractive) SDK's entry point.
package com.fyber.inneractive.sdk.external;

import android.content.Context;

public class InneractiveAdManager {
    private static String appId;
    private static boolean gdprConsent;

    public static void initialize(Context context, String id) {
        appId = id;
    }

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }
}
