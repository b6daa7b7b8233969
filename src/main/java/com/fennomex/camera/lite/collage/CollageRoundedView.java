/*
 * A PhotoView whose onDraw clips its content to a rounded rectangle covering the whole view, with
 * the corner radius set by setRoundedRadius; a radius of zero or less draws unclipped.
 */
package com.fennomex.camera.lite.collage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.fennomex.camera.lite.widget.PhotoView;

/**
 * A collage cell: its photo, clipped to a rounded rectangle.
 */
public class CollageRoundedView extends PhotoView {
    private final Path clip = new Path();
    private int roundedRadius;

    public CollageRoundedView(Context context) {
        this(context, null);
    }

    public CollageRoundedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes sure onDraw is called even if the view would otherwise skip drawing itself.
        setWillNotDraw(false);
    }

    public void setRoundedRadius(int radius, int borderIndex) {
        roundedRadius = radius;
        invalidate();
    }

    public int getRoundedRadius() {
        return roundedRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (roundedRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), roundedRadius, roundedRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        // Restoring to the saved count drops the clip, so drawing done later is not clipped.
        canvas.restoreToCount(save);
    }
}
