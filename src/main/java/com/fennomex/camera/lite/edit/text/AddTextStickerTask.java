/*
 * Runnable that seeds the text panel with one sticker holding the default edit text. The sticker
 * is sized to fit, added to the host's sticker view and handed to the text control for styling.
 */
package com.fennomex.camera.lite.edit.text;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.sticker.TextSticker;

class AddTextStickerTask implements Runnable {
    final TextTool host;

    AddTextStickerTask(TextTool host) {
        this.host = host;
    }

    @Override
    public void run() {
        TextSticker text = new TextSticker(host.context, null);
        text.setText(host.context.getString(R.string.edit_text_default));
        text.fitTextToBounds();

        host.stickerView.addSticker(text);
        host.textControl.setStickerFunction(text);
        host.stickerView.setStickerClipBounds(0, 0, 0, 0);
    }
}
