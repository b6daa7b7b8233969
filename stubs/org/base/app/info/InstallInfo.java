// Stand-in for the maker's base library install information.
package org.base.app.info;

import android.content.Context;

import org.dorralor.core.context.XalContext;

public final class InstallInfo {
    private InstallInfo() {
    }

    /** When the app was first installed, or 0 when it is unknown. */
    public static long getInstallTime() {
        Context context = XalContext.getApplicationContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0L;
        }
    }
}
