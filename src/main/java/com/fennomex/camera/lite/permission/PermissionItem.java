package com.fennomex.camera.lite.permission;

/**
 * One row of the permission list: its permissions, texts, icon and colours. Text colours and the
 * icon background apply to a granted row, the title colours and button colour to a missing one.
 */
public class PermissionItem {
    public String[] permissions;
    public boolean required;
    public int titleRes;
    public int titleColor;
    public int titleTextColor;
    public int subtitleRes;
    public int subtitleColor;
    public int subtitleTextColor;
    public int iconBgColor;
    public int buttonColor;
    public int iconRes;
}
