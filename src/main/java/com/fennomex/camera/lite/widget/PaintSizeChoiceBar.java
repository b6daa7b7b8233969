/*
 * Draws five dots in equal cells across the width, with the selected dot brighter. When the finger
 * lifts, the x position is mapped to a cell, the bar redraws, and that cell's size is reported to
 * the listener.
 */
package com.fennomex.camera.lite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of dots of growing size; tapping one picks that pen size (in screen pixels).
 */
public class PaintSizeChoiceBar extends View {
    public interface OnSizeChangeListener {
        void onSizeChanged(float size);
    }

    /**
     * The reported pen sizes, one per dot, smallest first. How large each dot is drawn depends
     * only on its index, not on these values.
     */
    private static final float[] SIZES = {10, 20, 30, 45, 60};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSizeChangeListener listener;
    /**
     * Index into SIZES. It starts at 0, and reset returns it to 0 without telling the listener.
     */
    private int selected;

    public PaintSizeChoiceBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnSizeChangeListener listener) {
        this.listener = listener;
    }

    public void reset() {
        selected = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) SIZES.length;
        for (int i = 0; i < SIZES.length; i++) {
            paint.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            // The radius grows from 44% to 100% of half the smaller of cell width and view height.
            // Example: with cell 60 and height 40, dot 0 gets 20 × 0.44 = 8.8 and dot 4 gets 20.
            float r = Math.min(cell, getHeight()) / 2f * (0.3f + 0.7f * (i + 1) / SIZES.length);
            canvas.drawCircle(cell * (i + 0.5f), getHeight() / 2f, r, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The index is clamped so a lift past either edge picks an end dot. Example: width
            // 500, x 260 gives 260 / 500 × 5 = 2.6, so index 2 and size 30.
            selected = Math.max(0, Math.min(SIZES.length - 1, (int) (event.getX() / getWidth() * SIZES.length)));
            invalidate();
            if (listener != null) {
                listener.onSizeChanged(SIZES[selected]);
            }
        }
        // Every event is consumed so that the view receives the gesture's ACTION_UP.
        return true;
    }
}
