/*
 * Immutable data for the error row: a code, the text and icon address to show, and whether a
 * confirm control is visible. All of it is fixed at construction and read through getters.
 */
package com.fennomex.camera.lite.feed.data;

/** What the feed's error row shows. */
public class ErrorViewData {
    private final int code;
    private final String description;
    private final String iconUrl;
    private final boolean confirmVisible;

    public ErrorViewData(int code, String description, String iconUrl, boolean confirmVisible) {
        this.code = code;
        this.description = description;
        this.iconUrl = iconUrl;
        this.confirmVisible = confirmVisible;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isConfirmVisible() {
        return confirmVisible;
    }
}
