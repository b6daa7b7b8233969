// Stand-in for the ad mediation SDK's entry point.
package org.galvalor.stark.openapi;

import android.content.Context;

import org.galvalor.stark.consent.ConsentReceiverRegistrar;
import org.galvalor.stark.core.ContextHolder;

public class StarkSdk {
    static boolean noFill;
    private static boolean initialized;

    public static void init(Context context) {
        ContextHolder.set(context);
        ActivityProvider.getInstance(context);
        new ConsentReceiverRegistrar(context).register();
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Makes every later ad request of this SDK answer with no fill. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public static void setPlacements(String[] unitIds) {
        V.a(unitIds);
    }

    public static long getSdkVersionCode() {
        return 1L;
    }

    public static SdkSettings getGdprSettings() {
        return SdkSettings.getConsentInfo();
    }
}
