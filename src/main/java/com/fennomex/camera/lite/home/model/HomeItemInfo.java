package com.fennomex.camera.lite.home.model;

/** A home function's icon and its tint. */
public class HomeItemInfo {
    public final int iconRes;
    public final int color;

    public HomeItemInfo(int iconRes, int color) {
        this.iconRes = iconRes;
        this.color = color;
    }
}
