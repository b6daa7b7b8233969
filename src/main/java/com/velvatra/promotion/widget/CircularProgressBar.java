/*
 * Custom view that draws a full track circle and an arc from the top that sweeps clockwise with
 * progress. The whole-number percentage sits in the centre. setProgress clamps the value and
 * requests a redraw, and onDraw rebuilds the oval from the current size on every draw.
 */
package com.velvatra.promotion.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise with the progress (0 to 100) and shows it as a percentage. */
public class CircularProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke is 6 dp in pixels, shared by track and bar; for example, density 3 gives 18 px.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(0xFFE0E0E0);
        bar.setStyle(Paint.Style.STROKE);
        bar.setStrokeWidth(stroke);
        bar.setStrokeCap(Paint.Cap.ROUND);
        bar.setColor(0xFFFF511C);
        text.setColor(Color.DKGRAY);
        text.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the label follow the user's font scale.
        text.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamps to 0..100, so 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by a full stroke width so the centred stroke is not clipped at the view
        // edges.
        float inset = track.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, track);
        // Starts at -90 degrees, which is the top; 25 progress sweeps 360*25/100 = 90 degrees.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, bar);
        // The label truncates the value, so 99.9 shows 99%. The baseline moves by half of ascent
        // plus descent to centre the text vertically.
        canvas.drawText((int) progress + "%", getWidth() / 2f, getHeight() / 2f - (text.ascent() + text.descent()) / 2, text);
    }
}
