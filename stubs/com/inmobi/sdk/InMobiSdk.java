// Stand-in for the InMobi SDK's entry point.
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public class InMobiSdk {
    private static JSONObject consent;
    private static boolean noFill;

    /** Makes every later ad request of this SDK answer with no fill. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public static boolean noFill() {
        return noFill;
    }

    public static void init(Context context, String accountId, JSONObject consentObject) {
        consent = consentObject;
    }

    public static void updateGDPRConsent(JSONObject consentObject) {
        consent = consentObject;
    }
}
