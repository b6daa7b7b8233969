/*
 * Returns the device's default locale; getLocale just delegates to getCurrentLocale.
 */
package com.fennomex.camera.lite.utils;

import java.util.Locale;

public class LocaleUtils {
    public static Locale getCurrentLocale() {
        return Locale.getDefault();
    }

    public static Locale getLocale() {
        return getCurrentLocale();
    }
}
