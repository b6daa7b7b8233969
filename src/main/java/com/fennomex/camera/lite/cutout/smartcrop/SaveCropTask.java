/*
 * Turns the painter's mask into a trimmed PNG. The picture's pixels are fed to the mask, and mask
 * pixels that are opaque black become transparent. The other pixels keep the picture's colour at
 * full opacity, and their bounding box is cut out and saved. isProcessing stays true for the whole
 * call and is cleared in finally, even on an early return or an exception.
 */
package com.fennomex.camera.lite.cutout.smartcrop;

import android.graphics.Bitmap;

import com.fennomex.camera.common.image.BitmapUtils;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Cuts the marked part out of the picture (transparent elsewhere), trims it to its bounds and
 * saves it as a PNG in the app's cache; returns the path, or null when nothing is marked.
 */
class SaveCropTask implements Callable<String> {
    private final OperationUISmartCrop crop;

    SaveCropTask(OperationUISmartCrop crop) {
        this.crop = crop;
    }

    @Override
    public String call() {
        crop.isProcessing = true;
        try {
            Bitmap bitmap = crop.bitmap;
            if (bitmap == null || bitmap.isRecycled() || crop.graffitiController == null) {
                return null;
            }
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            Bitmap mask = crop.graffitiController.createMaskBitmap(100, pixels, false);
            if (mask == null) {
                return null;
            }
            int[] cut = new int[w * h];
            mask.getPixels(cut, 0, w, 0, 0, w, h);
            // The bounds start inverted (left = w, right = -1) so the first kept pixel sets them.
            // If right is still -1 afterwards, no pixel was kept.
            int left = w, top = h, right = -1, bottom = -1;
            for (int i = 0; i < cut.length; i++) {
                if (cut[i] == 0xFF000000) {
                    cut[i] = 0;
                } else {
                    // Alpha is forced to 255, so kept pixels are opaque even where the picture was
                    // transparent.
                    cut[i] = pixels[i] | 0xFF000000;
                    int x = i % w, y = i / w;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
            if (right < 0) {
                return null;
            }
            // The offset and stride pick the box out of the full-width array. For example, w = 100
            // with a box from x 10..29 and y 5..14 gives offset 10 + 5 * 100 = 510 and a size of
            // 20 by 10.
            Bitmap out = Bitmap.createBitmap(cut, left + top * w, w, right - left + 1, bottom - top + 1, Bitmap.Config.ARGB_8888);
            File dir = new File(crop.rootView.getContext().getCacheDir(), "cutout");
            dir.mkdirs();
            String path = new File(dir, "cut_" + System.currentTimeMillis() + ".png").getAbsolutePath();
            return BitmapUtils.saveBitmap(out, path) ? path : null;
        } finally {
            crop.isProcessing = false;
        }
    }
}
