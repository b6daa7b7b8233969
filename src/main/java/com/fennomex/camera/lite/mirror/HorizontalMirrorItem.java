/*
 * A MirrorItem preset to the HORIZONTAL style.
 */
package com.fennomex.camera.lite.mirror;

public class HorizontalMirrorItem extends MirrorItem {
    public HorizontalMirrorItem() {
        super(HORIZONTAL);
    }
}
