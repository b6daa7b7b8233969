/*
 * Produces a new bitmap and leaves the source unchanged. It blurs by shrinking and then enlarging
 * the source. It then clips a canvas on the blurred copy to the sharp area and redraws the
 * original there.
 */
package com.fennomex.camera.lite.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.concurrent.Callable;

/**
 * Blurs the source picture by the item's level and keeps the item's circle or band around
 * (x, y) sharp.
 */
class BlurCropCallable implements Callable<Bitmap> {
    private final BlurEditView view;
    private final BlurItem item;
    private final int x;
    private final int y;

    BlurCropCallable(BlurEditView view, BlurItem item, int x, int y) {
        this.view = view;
        this.item = item;
        this.x = x;
        this.y = y;
    }

    @Override
    public Bitmap call() {
        Bitmap source = view.sourceBitmap;
        if (source == null || source.isRecycled()) {
            return null;
        }
        int w = source.getWidth(), h = source.getHeight();
        // Level sets the shrink factor: level 0 gives 2 and level 16 gives 4. At level 16, a
        // 1200-wide picture becomes 300 and then 150 wide before being scaled back.
        float factor = 2f + item.getLevel() / 8f;
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, (int) (w / factor)), Math.max(1, (int) (h / factor)), true);
        Bitmap smaller = Bitmap.createScaledBitmap(small, Math.max(1, small.getWidth() / 2), Math.max(1, small.getHeight() / 2), true);
        // copy returns a mutable ARGB_8888 bitmap, which Canvas requires.
        Bitmap result = Bitmap.createScaledBitmap(smaller, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Path keep = new Path();
        if (item.getShape() == 4) {
            // The band is built and clipped in a rotated frame, then the rotation is undone, so
            // the source is drawn unrotated inside a tilted band. reach, the picture's diagonal,
            // makes the band cross the whole picture.
            canvas.rotate(item.getAngle(), x, y);
            float half = item.getLineHeight() / 2f;
            float reach = (float) Math.hypot(w, h);
            keep.addRect(x - reach, y - half, x + reach, y + half, Path.Direction.CW);
            canvas.clipPath(keep);
            canvas.rotate(-item.getAngle(), x, y);
        } else {
            keep.addCircle(x, y, item.getRadius(), Path.Direction.CW);
            canvas.clipPath(keep);
        }
        canvas.drawBitmap(source, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
