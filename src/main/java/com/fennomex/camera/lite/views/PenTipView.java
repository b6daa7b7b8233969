/*
 * Draws a circular brush-size preview centred in the view: a hairline white ring, a white ring
 * strokeWidth pixels wide, and a disc filled with the pen_tip_prompt colour. setRadius sizes the
 * view to the circle's diameter and stores the radius that onDraw uses.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class PenTipView extends View {
    private Paint paint;
    private int strokeWidth = 2;
    private int radius;

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public PenTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public PenTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius - strokeWidth, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // With strokeWidth 2 and radius 20 in a 40-pixel view, the fill and hairline sit at 18,
        // and this ring's centre line at 19 spans 18 to 20, so its outer edge meets the view
        // bounds.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius - strokeWidth + strokeWidth / 2f, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.pen_tip_prompt));
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius - strokeWidth, paint);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // getLayoutParams is null until the view has layout params, so this may only be called
        // once it is inflated or added to a parent.
        getLayoutParams().width = radius * 2;
        getLayoutParams().height = radius * 2;
        requestLayout();
    }
}
