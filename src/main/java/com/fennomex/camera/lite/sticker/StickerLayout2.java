package com.fennomex.camera.lite.sticker;

/**
 * The eraser pen settings, set up for the display when the cut-out editor opens.
 */
public class StickerLayout2 extends StrokeLayout2 {
}
