// Stand-in for the maker's device information helper.
package org.device.info;

public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    /** The memory this app's process may use and is using, e.g. "512MB max, 34MB used". */
    public static String getAppMemory() {
        Runtime rt = Runtime.getRuntime();
        long mb = 1024L * 1024L;
        return rt.maxMemory() / mb + "MB max, " + (rt.totalMemory() - rt.freeMemory()) / mb + "MB used";
    }
}
