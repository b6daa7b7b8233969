/*
 * Mirror style that fills the output with a grid of picture copies.
 */
package com.fennomex.camera.lite.mirror;

public class MirrorGridItem extends MirrorItem {
    public MirrorGridItem() {
        super(GRID);
    }
}
