// Stand-in for the Criteo SDK's setup entry (short obfuscated name kept as its callers use it).
package com.criteo;

import android.content.Context;

public class a_2 {
    private static int networkId;
    private static boolean noFill;

    /** Makes every later ad request of this SDK answer with no fill. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public static boolean noFill() {
        return noFill;
    }

    public static void c(Context context) {
    }

    public static void a(int id) {
        networkId = id;
    }

    public static void d(Context context) {
    }
}
