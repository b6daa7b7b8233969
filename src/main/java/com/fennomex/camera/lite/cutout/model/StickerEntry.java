package com.fennomex.camera.lite.cutout.model;

import com.fennomex.camera.lite.cutout.ui.OperationMenuController;
import com.fennomex.camera.lite.sticker.BitmapSticker;

/**
 * A sticker on the cut-out canvas together with the menu entry that edits it.
 */
public class StickerEntry {
    public OperationMenuController editor;
    public BitmapSticker sticker;
}
