/*
 * Reads the policy server addresses from the app's own manifest meta-data, never returning null.
 */
package com.zalrelin.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Addresses of the policy server, from the manifest meta-data "fantasy_base_url" and
 * "fantasy_alternate_base_url" (empty when unset).
 */
public final class UrlConfig {
    private UrlConfig() {
    }

    public static String getBaseUrl(Context context) {
        return metaData(context, "fantasy_base_url");
    }

    public static String getAlternateBaseUrl(Context context) {
        return metaData(context, "fantasy_alternate_base_url");
    }

    /**
     * A missing key, a missing meta-data bundle or a failed package lookup all give an empty
     * string.
     */
    private static String metaData(Context context, String key) {
        try {
            // Uses the app's own package name, so the lookup reads this app's application info.
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String value = meta == null ? null : meta.getString(key);
            return value == null ? "" : value;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
