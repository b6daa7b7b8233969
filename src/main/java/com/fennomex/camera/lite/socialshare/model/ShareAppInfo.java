package com.fennomex.camera.lite.socialshare.model;

import java.io.Serializable;

/**
 * An app offered in the share sheet: the activity that receives the share, its label, and for the
 * special in-app entry (no activity) an icon resource.
 */
public class ShareAppInfo implements Serializable {
    private String packageName;
    private String className;
    private String label;
    private int iconRes;
    private boolean special;

    public ShareAppInfo() {
    }

    public ShareAppInfo(String packageName, String className, String label) {
        this.packageName = packageName;
        this.className = className;
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isSpecial() {
        return special;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }
}
