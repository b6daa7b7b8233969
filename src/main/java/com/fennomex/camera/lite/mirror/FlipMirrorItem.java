/*
 * A MirrorItem preset to the FLIP style.
 */
package com.fennomex.camera.lite.mirror;

public class FlipMirrorItem extends MirrorItem {
    public FlipMirrorItem() {
        super(FLIP);
    }
}
