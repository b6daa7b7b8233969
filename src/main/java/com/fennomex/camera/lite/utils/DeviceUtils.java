/*
 * Classifies the device by substrings of its manufacturer name, lowercased with Locale.US so that
 * the default locale cannot alter the match. A null name becomes empty and matches nothing.
 */
package com.fennomex.camera.lite.utils;

import android.os.Build;

import java.util.Locale;

public class DeviceUtils {
    private static String manufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
    }

    public static boolean isHuaweiDevice() {
        return manufacturer().contains("huawei") || manufacturer().contains("honor");
    }

    public static boolean isMeizuDevice() {
        return manufacturer().contains("meizu");
    }

    public static boolean isChineseDevice() {
        String m = manufacturer();
        // True for any of the listed manufacturer substrings, including those checked by the two
        // methods above.
        return isHuaweiDevice() || isMeizuDevice() || m.contains("xiaomi") || m.contains("oppo") || m.contains("vivo") || m.contains("oneplus");
    }

    /** Devices whose system already offers the screenshot prompt. */
    public static boolean isBlockedDevice() {
        return isMeizuDevice();
    }

    public static boolean isBlockedVendor() {
        return manufacturer().contains("xiaomi");
    }

    public static boolean isArtSupported() {
        // Decided by API level alone: 21 or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
