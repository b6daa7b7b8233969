/*
 * Finishes the canvas's running animations, brings the given sticker to the front and refreshes
 * the tag view. The first run on a canvas whose flag is unset also shows a foreground tip and
 * posts a DelayedTipTask 1100 ms later.
 */
package com.fennomex.camera.lite.cutout.ui;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.cutout.animation.TipAnimationHelper;
import com.fennomex.camera.lite.sticker.BitmapSticker;

class AddStickerTask implements Runnable {
    final CutOutEditCanvasView canvas;
    final BitmapSticker sticker;

    AddStickerTask(CutOutEditCanvasView parameter, BitmapSticker bitmapSticker) {
        canvas = parameter;
        sticker = bitmapSticker;
    }

    @Override
    public void run() {
        canvas.endRunningAnimations();
        canvas.stickerLayout.setBringToFrontCurrentSticker(sticker);
        canvas.stickerLayout.getTagView().refresh();
        // The flag is set before the tip is shown, so later runs on the same canvas skip both the
        // tip and the delayed task.
        if (!canvas.flag) {
            canvas.flag = true;
            TipAnimationHelper.showTip(canvas.stickerLayout, canvas.getContext().getString(R.string.foreground));
            canvas.stickerLayout.postDelayed(new DelayedTipTask(this), 1100);
        }
    }
}
