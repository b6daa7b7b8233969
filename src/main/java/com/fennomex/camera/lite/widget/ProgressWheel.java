/*
 * Draws a 270-degree arc inset by its stroke width. While spinning, each draw moves the start
 * angle forward 8 degrees and schedules the next frame. spin and stopSpinning just set the flag
 * and request a redraw.
 */
package com.fennomex.camera.lite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A spinning arc shown while something loads. */
public class ProgressWheel extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean spinning = true;
    private float angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp converted to pixels for this screen.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFC107);
    }

    public void setBarColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public boolean isSpinning() {
        return spinning;
    }

    public void spin() {
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // The inset is a full stroke width, which keeps the stroke inside the view.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, angle, 270, false, paint);
        if (spinning) {
            // The angle wraps at 360, so one full turn takes 45 frames.
            angle = (angle + 8) % 360;
            // A new frame is requested only while spinning, so stopping freezes the arc where it
            // is.
            postInvalidateOnAnimation();
        }
    }
}
