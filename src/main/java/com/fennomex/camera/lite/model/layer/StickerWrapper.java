/*
 * Holds a BrushEvent by reference; nothing is copied, so edits to the event show through the
 * wrapper.
 */
package com.fennomex.camera.lite.model.layer;

public class StickerWrapper {
    public BrushEvent event;

    public StickerWrapper(BrushEvent event) {
        this.event = event;
    }
}
