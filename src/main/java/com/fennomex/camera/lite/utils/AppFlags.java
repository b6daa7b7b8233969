/*
 * Holds fixed switches. The API checks are read once when the class loads, and several names share
 * one value.
 */
package com.fennomex.camera.lite.utils;

import android.os.Build;

/** Build- and API-level switches. */
public class AppFlags {
    public static final boolean debug = false;
    /**
     * JELLY_BEAN is API 16, so this and the next three are true from that level up.
     */
    public static final boolean isApi16 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    public static final boolean hasJellyBean = isApi16;
    public static final boolean useNewLayoutApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    public static final boolean supportsFocusMove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    /**
     * LOLLIPOP is API 21; the three names below copy this value.
     */
    public static final boolean supportsDocumentTree = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public static final boolean isSdCardSupported = supportsDocumentTree;
    public static final boolean sdCardSupported = supportsDocumentTree;
    public static final boolean storageAccessEnabled = supportsDocumentTree;
    /**
     * True from API 24 up.
     */
    public static final boolean restartPreviewImmediately = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    public static final boolean checkMemory = true;
    public static final boolean shutterSoundForced = false;
    /**
     * True only below API 17.
     */
    public static final boolean shutterSoundUnsupported = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1;
    /**
     * The only switch that can change at run time; it starts false.
     */
    public static boolean flag = false;

    /**
     * KITKAT is API 19, and the two methods below give this same answer.
     */
    public static boolean isFullScreenLayoutSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isFullScreenLayoutEnabled() {
        return isFullScreenLayoutSupported();
    }

    public static boolean supportsTranslucentBars() {
        return isFullScreenLayoutSupported();
    }
}
