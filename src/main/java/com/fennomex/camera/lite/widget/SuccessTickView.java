/*
 * Draws a two-stroke check mark at fixed fractions of the view size, drawn as far as progress (0
 * to 1) allows. setAnimationCallback runs a 500 ms animator that sweeps progress and redraws on
 * each frame. The first 40% of progress draws the short down stroke, and the rest draws the long
 * up stroke.
 */
package com.fennomex.camera.lite.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A check mark that draws itself stroke by stroke.
 */
public class SuccessTickView extends View {
    /** Told when the check mark is complete. */
    public interface AnimationCallback {
        void onTickDrawn();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 1, so the tick shows complete until an animation runs.
     */
    private float progress = 1f;

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF8CD4A1);
        setLineWidth(2);
    }

    /**
     * Takes a colour resource id, not a colour value.
     */
    public void setPaintColor(int colorRes) {
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setLineWidth(int dp) {
        paint.setStrokeWidth(dp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    /** Draws the tick again from the start and tells callback when it is done. */
    public void setAnimationCallback(final AnimationCallback callback) {
        // Each call starts a new animator. The callback fires on the update whose value reaches 1.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(500);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
            if (progress >= 1f && callback != null) {
                callback.onTickDrawn();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float x0 = w * 0.2f, y0 = h * 0.5f, x1 = w * 0.42f, y1 = h * 0.72f, x2 = w * 0.8f, y2 = h * 0.3f;
        // Splits progress between the two strokes. Example: at 0.7, first = 1 (full) and second =
        // (0.7 - 0.4) / 0.6 = 0.5, so the long stroke is half drawn.
        float first = Math.min(1f, progress / 0.4f), second = Math.max(0f, (progress - 0.4f) / 0.6f);
        canvas.drawLine(x0, y0, x0 + (x1 - x0) * first, y0 + (y1 - y0) * first, paint);
        // The second stroke is skipped while second is zero, so no round-capped dot appears at the
        // corner.
        if (second > 0) {
            canvas.drawLine(x1, y1, x1 + (x2 - x1) * second, y1 + (y2 - y1) * second, paint);
        }
    }
}
