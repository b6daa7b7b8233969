package com.zalrelin.core;

import android.content.Context;

import org.base.common.util.RegionUtils;

/**
 * Privacy checks: c() whether personal data may be processed (outside the restricted regions, or
 * with personalised consent), g() whether the privacy options can be shown.
 */
public final class f_2 {
    private f_2() {
    }

    public static boolean c() {
        Context context = FantasyManager.getInstance().getContext();
        return context != null && (!RegionUtils.isInRestrictedRegion(context) || CoreFeatures.getConsentChoice() == 1);
    }

    public static boolean g(Context context) {
        return CoreFeatures.isSupported(context);
    }
}
