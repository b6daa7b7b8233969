// Stand-in for the maker's privacy switches, kept in preferences and on by default: b() personalised ads, c() personalised content.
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
        return sp(context).getBoolean("personal_ad", true);
    }

    public static void b(Context context, boolean allowed) {
        sp(context).edit().putBoolean("personal_ad", allowed).apply();
    }

    public static boolean c(Context context) {
        return sp(context).getBoolean("personal_content", true);
    }

    public static void c(Context context, boolean allowed) {
        sp(context).edit().putBoolean("personal_content", allowed).apply();
    }
}
