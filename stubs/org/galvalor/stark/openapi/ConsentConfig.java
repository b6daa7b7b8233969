// Stand-in for the ad mediation SDK's consent store: the consent it was sent, else the personalised-ad choice the consent guide stored.
package org.galvalor.stark.openapi;

import android.content.Context;
import android.content.SharedPreferences;

import org.galvalor.stark.core.ContextHolder;

public class ConsentConfig {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("stark_consent", Context.MODE_PRIVATE);
    }

    public static void setConsentGranted(Context context, boolean granted) {
        prefs(context).edit().putBoolean("granted", granted).apply();
    }

    public static void setGdprApplicable(Context context, boolean applicable) {
        prefs(context).edit().putBoolean("gdpr", applicable).apply();
    }

    public static boolean isConsentGranted() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return false;
        }
        SharedPreferences own = prefs(context);
        if (own.contains("granted")) {
            return own.getBoolean("granted", false);
        }
        return context.getSharedPreferences("fantasy_core", Context.MODE_PRIVATE).getInt("ad_consent", -1) == 1;
    }

    public static boolean isGdprApplicable() {
        Context context = ContextHolder.getContext();
        return context != null && prefs(context).getBoolean("gdpr", false);
    }

    public static boolean hasUserConsent() {
        return isConsentGranted();
    }

    public static boolean hasConsent() {
        return isConsentGranted();
    }
}
