/*
 * Mirror style that pairs one half with a half-turned copy of it.
 */
package com.fennomex.camera.lite.mirror;

public class RotateMirrorItem extends MirrorItem {
    public RotateMirrorItem() {
        super(ROTATE);
    }
}
