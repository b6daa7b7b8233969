/*
 * Draws a circular loupe. onDraw clips to the largest circle that fits the view, fills it white,
 * and stretches the whole bitmap into that circle's square. It then strokes a white ring and a
 * small crosshair at the centre. setBitmap and setCenter each store their value and request a
 * redraw, so the patch shown is whatever bitmap the caller passes in.
 */
package com.fennomex.camera.lite.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round loupe showing an enlarged patch of the picture, with a cross at the finger's point.
 */
public class Magnifier extends View {
    /**
     * Bitmap filtering smooths the enlarged pixels.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private Bitmap bitmap;
    private float centerX;
    private float centerY;

    public Magnifier(Context context) {
        this(context, null);
    }

    public Magnifier(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.WHITE);
        ring.setStrokeWidth(4f);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /** The finger's point in the view the patch was taken from. */
    public void setCenter(float x, float y) {
        centerX = x;
        centerY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius comes from the shorter side. Example: a 200x160 view gives r = 80, centred at
        // (100, 80).
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        // The clip is applied inside save and restore so it does not cut off the ring drawn
        // afterwards.
        canvas.clipPath(clip);
        canvas.drawColor(Color.WHITE);
        // A recycled bitmap cannot be drawn, so in that case the loupe shows only white.
        if (bitmap != null && !bitmap.isRecycled()) {
            // A null source rect scales the entire bitmap into the circle's bounding square,
            // without keeping its aspect ratio.
            canvas.drawBitmap(bitmap, null, new RectF(cx - r, cy - r, cx + r, cy + r), paint);
        }
        canvas.restore();
        // The ring is inset by 2, half of its 4-pixel stroke, so it stays inside the view.
        canvas.drawCircle(cx, cy, r - 2, ring);
        // Each crosshair arm reaches a sixth of the radius from the centre.
        canvas.drawLine(cx - r / 6, cy, cx + r / 6, cy, ring);
        canvas.drawLine(cx, cy - r / 6, cx, cy + r / 6, ring);
    }
}
