/*
 * Mirror style that stacks a part of the picture over its upside-down copy.
 */
package com.fennomex.camera.lite.mirror;

public class VerticalMirrorItem extends MirrorItem {
    public VerticalMirrorItem() {
        super(VERTICAL);
    }
}
