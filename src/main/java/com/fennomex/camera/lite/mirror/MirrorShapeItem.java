/*
 * Mirror style that overlays a mirrored copy inside a centred shape.
 */
package com.fennomex.camera.lite.mirror;

public class MirrorShapeItem extends MirrorItem {
    public MirrorShapeItem() {
        super(SHAPE);
    }
}
