// Stand-in for the InMobi SDK's entry point.
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public class InMobiSdk {
    private static JSONObject consent;

    public static void init(Context context, String accountId, JSONObject consentObject) {
        consent = consentObject;
    }

    public static void updateGDPRConsent(JSONObject consentObject) {
        consent = consentObject;
    }
}
