/*
 * Holds one mipmap resource id as a constant of an uninstantiable class.
 */
package com.welrenex.android_lib;

public final class R$mipmap {
    public static final int privacy_icon = 2131558404;

    private R$mipmap() {
    }
}
