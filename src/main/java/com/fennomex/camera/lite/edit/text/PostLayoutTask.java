package com.fennomex.camera.lite.edit.text;

import android.view.ViewGroup;

/**
 * Sizes the sticker view to the photo as shown (fitted and centred in the background), so that
 * commitResult can scale the stickers straight onto the bitmap.
 */
class PostLayoutTask implements Runnable {
    final TextTool tool;

    PostLayoutTask(TextTool tool) {
        this.tool = tool;
    }

    @Override
    public void run() {
        if (tool.bitmap == null || tool.textBackground.getWidth() == 0) {
            return;
        }
        float k = Math.min((float) tool.textBackground.getWidth() / tool.bitmap.getWidth(),
                (float) tool.textBackground.getHeight() / tool.bitmap.getHeight());
        ViewGroup.LayoutParams lp = tool.stickerView.getLayoutParams();
        lp.width = Math.round(tool.bitmap.getWidth() * k);
        lp.height = Math.round(tool.bitmap.getHeight() * k);
        tool.stickerView.setLayoutParams(lp);
    }
}
