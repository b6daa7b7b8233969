package com.fennomex.camera.lite.model;

/**
 * One row of a horizontal picker list, shown with a bundled icon.
 */
public class ListItem {
    public int iconResId;
    public String resId;

    public ListItem(int iconResId) {
        this.iconResId = iconResId;
        this.resId = String.valueOf(iconResId);
    }
}
