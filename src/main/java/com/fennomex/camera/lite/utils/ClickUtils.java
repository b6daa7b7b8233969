/*
 * Debouncing uses one static timestamp shared by every caller and every interval, so a tap
 * accepted anywhere blocks taps everywhere for the interval. Every no-argument method here runs
 * the same 500 ms check.
 */
package com.fennomex.camera.lite.utils;

import android.os.SystemClock;

/** Debounces taps: each check answers true when enough time has passed since the last accepted tap. */
public class ClickUtils {
    private static final long DEFAULT_INTERVAL = 500L;
    private static long lastClickTime;

    public static synchronized boolean isClickAllowed(long interval) {
        long now = SystemClock.elapsedRealtime();
        // Rejected taps leave lastClickTime unchanged: with 500 ms, taps at 1000, 1300 and 1600
        // are accepted, rejected and accepted. A time earlier than the stored one is accepted.
        if (now - lastClickTime < interval && now >= lastClickTime) return false;
        lastClickTime = now;
        return true;
    }

    public static boolean isClickAllowed() {
        return isClickAllowed(DEFAULT_INTERVAL);
    }

    public static boolean canClick() {
        return isClickAllowed();
    }

    public static boolean isAllowed() {
        return isClickAllowed();
    }

    public static boolean isClickable() {
        return isClickAllowed();
    }

    public static boolean isFastClick() {
        return isClickAllowed();
    }

    public static boolean isNotFastClick() {
        return isClickAllowed();
    }

    public static boolean isSingleClick() {
        return isClickAllowed();
    }

    public static boolean isValidClick() {
        return isClickAllowed();
    }
}
