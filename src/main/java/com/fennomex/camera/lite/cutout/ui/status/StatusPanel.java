package com.fennomex.camera.lite.cutout.ui.status;

import com.fennomex.camera.lite.cutout.ui.sticker.StickerPanel;

/** The status-text picker: the sticker panel shown for layer 306. */
public class StatusPanel extends StickerPanel {
}
