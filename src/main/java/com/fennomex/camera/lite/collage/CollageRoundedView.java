package com.fennomex.camera.lite.collage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A collage cell whose content is clipped to a rounded rectangle.
 */
public class CollageRoundedView extends FrameLayout {
    private final Path clip = new Path();
    private int roundedRadius;

    public CollageRoundedView(Context context) {
        this(context, null);
    }

    public CollageRoundedView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
    protected void dispatchDraw(Canvas canvas) {
        if (roundedRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), roundedRadius, roundedRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
