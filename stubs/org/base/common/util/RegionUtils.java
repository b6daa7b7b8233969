// Stand-in for the maker's base library region check: the EEA, the UK and Switzerland, by SIM or locale country.
package org.base.common.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class RegionUtils {
    private static final Set<String> RESTRICTED = new HashSet<>(Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK",
            "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI",
            "ES", "SE", "IS", "LI", "NO", "GB", "CH"));

    private RegionUtils() {
    }

    public static boolean isInRestrictedRegion(Context context) {
        String country = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            country = tm.getSimCountryIso();
        }
        if (country == null || country.isEmpty()) {
            country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        }
        return RESTRICTED.contains(country.toUpperCase(Locale.US));
    }
}
