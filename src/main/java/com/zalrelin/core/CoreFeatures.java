package com.zalrelin.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * The personalised-ad consent choice (1 personalised, 0 general, -1 not chosen) and the facts the
 * consent screens need: whether they apply, the country and the language.
 */
public final class CoreFeatures {
    private static final String PREFS = "fantasy_core";
    private static final String KEY_CONSENT = "ad_consent";

    private CoreFeatures() {
    }

    private static SharedPreferences prefs() {
        Context context = FantasyManager.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getConsentChoice() {
        SharedPreferences sp = prefs();
        return sp == null ? -1 : sp.getInt(KEY_CONSENT, -1);
    }

    public static boolean hasConsentSet() {
        return getConsentChoice() != -1;
    }

    public static void setConsent(Context context, boolean personalised) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt(KEY_CONSENT, personalised ? 1 : 0).apply();
        // Tells the ad SDK of the personalised-ad data item's new state.
        context.sendBroadcast(new Intent("fantasy.google.ad.agree").setPackage(context.getPackageName())
                .putExtra("extra_fantasy_guide", true).putExtra("extra_dataid", "MDS_2001")
                .putExtra("extra_status", personalised ? 1 : 0));
    }

    /** The ad consent applies only where the app shows ads; defaultValue before the library starts. */
    public static boolean isAdConsentEnabled(Context context, boolean defaultValue) {
        FantasyManager.Builder builder = FantasyManager.getInstance().getBuilder();
        return builder == null ? defaultValue : builder.shouldShowAds();
    }

    /** Whether the consent library has been started, so its screens can be opened. */
    public static boolean isSupported(Context context) {
        return FantasyManager.getInstance().getBuilder() != null;
    }

    public static String countryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? null : tm.getSimCountryIso();
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.US);
    }

    public static String languageCode(Context context) {
        return Locale.getDefault().getLanguage();
    }
}
