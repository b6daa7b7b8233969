/*
 * Holds a background and a foreground bitmap, a size factor and the foreground paint's alpha. Each
 * setter changes them and invalidates. onDraw fits the background into the view and calls drawOn
 * on the same scaled canvas. drawOn can also render onto a canvas the size of the background.
 */
package com.fennomex.camera.lite.blend.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

/**
 * Double exposure: a background picture with the photo laid over it in screen mode, at an
 * adjustable size and opacity.
 */
public class BlendCanvasView extends View {
    private final Paint fgPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private Bitmap bgBmp;
    private Bitmap fgBmp;
    private float sizeScale = 1f;

    public BlendCanvasView(Context context) {
        super(context);
        // Screen mode only lightens: each channel becomes 1-(1-a)(1-b), so dark parts of the photo
        // let the background show through. The alpha of 204 is what setAlphaProgress(80) gives (80
        // × 2.55).
        fgPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        fgPaint.setAlpha(204);
    }

    public void reset() {
        bgBmp = null;
        fgBmp = null;
        sizeScale = 1f;
        fgPaint.setAlpha(204);
        invalidate();
    }

    public void setImages(Bitmap background, Bitmap foreground) {
        bgBmp = background;
        fgBmp = foreground;
        invalidate();
    }

    public Bitmap getBgBmp() {
        return bgBmp;
    }

    /** progress 0..100; 50 fits the photo to the background, 0 halves it, 100 makes it 1.5 times. */
    public void setSizeProgress(int progress) {
        sizeScale = 0.5f + progress / 100f;
        invalidate();
    }

    /** progress 0..100 of the photo's opacity. */
    public void setAlphaProgress(int progress) {
        fgPaint.setAlpha(Math.round(progress * 2.55f));
        invalidate();
    }

    /** Draws the photo over a canvas the size of the background. */
    public void drawOn(Canvas canvas) {
        if (bgBmp == null || fgBmp == null || fgBmp.isRecycled()) {
            return;
        }
        // The photo is first fitted inside the background, then scaled. For example, with a
        // 1000×800 background and a 500×500 photo, min(2, 1.6) gives 1.6. At sizeScale 1 the photo
        // is drawn 800×800 at offset (100, 0).
        float scale = Math.min(bgBmp.getWidth() / (float) fgBmp.getWidth(), bgBmp.getHeight() / (float) fgBmp.getHeight()) * sizeScale;
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate((bgBmp.getWidth() - fgBmp.getWidth() * scale) / 2f, (bgBmp.getHeight() - fgBmp.getHeight() * scale) / 2f);
        canvas.drawBitmap(fgBmp, m, fgPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bgBmp == null || bgBmp.isRecycled() || getWidth() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) bgBmp.getWidth(), getHeight() / (float) bgBmp.getHeight());
        // The layer starts empty and holds only the background, so the screen blend mixes the
        // photo with the background rather than with whatever lies behind the view.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.translate((getWidth() - bgBmp.getWidth() * scale) / 2f, (getHeight() - bgBmp.getHeight() * scale) / 2f);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bgBmp, 0, 0, null);
        drawOn(canvas);
        canvas.restoreToCount(save);
    }
}
