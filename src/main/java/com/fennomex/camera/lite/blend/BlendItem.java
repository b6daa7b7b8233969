package com.fennomex.camera.lite.blend;

/**
 * A background offered for blending: an asset path (or a file path when not from assets).
 */
public class BlendItem {
    public final String path;
    public boolean fromAsset = true;
    private boolean selected;

    public BlendItem(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
