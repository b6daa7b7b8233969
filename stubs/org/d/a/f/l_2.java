// Stand-in for the maker's privacy switches, on by default: b() personalised ads, kept as the consent library's ad
// choice (fantasy_core/ad_consent, which the ads read), c() personalised content, kept in preferences.
package org.d.a.f;

import android.content.Context;
import android.content.SharedPreferences;

public final class l_2 {
    private l_2() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("privacy_switches", Context.MODE_PRIVATE);
    }

    public static boolean b(Context context) {
        return com.zalrelin.core.CoreFeatures.getConsentChoice() != 0;
    }

    public static void b(Context context, boolean allowed) {
        com.zalrelin.core.CoreFeatures.setConsent(context, allowed);
    }

    public static boolean c(Context context) {
        return sp(context).getBoolean("personal_content", true);
    }

    public static void c(Context context, boolean allowed) {
        sp(context).edit().putBoolean("personal_content", allowed).apply();
    }
}
