// Stand-in for the maker's base library app information helper.
package org.base.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class AppUtils {
    private AppUtils() {
    }

    /** The installed version code of a package, or -1 when it is not installed. */
    public static long getVersionCode(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.getLongVersionCode();
        } catch (Exception e) {
            return -1L;
        }
    }
}
