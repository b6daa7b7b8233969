/*
 * Runs a small state machine (idle, enter, hold, exit) whose timed steps advance only inside draw,
 * using the time passed in. start, update, pause, end and reset change the state and ask the
 * overlay to redraw. During enter the radius is interpolated, during exit the alpha fades, and
 * when a phase finishes, draw moves the ring to hold or to idle.
 */
package com.fennomex.camera.lite.views.focus;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A ring that grows from one radius to another, holds, and fades out. Times are in milliseconds
 * of the overlay's clock.
 */
public abstract class FocusRing {
    private static final int IDLE = 0, ENTER = 1, HOLD = 2, EXIT = 3;
    protected final RingOverlay overlay;
    protected final Paint paint;
    private final float enterDuration;
    private final float exitDuration;
    private int state = IDLE;
    private long startTime;
    private float fromRadius, toRadius, radius;
    private int x, y;

    protected FocusRing(RingOverlay overlay, Paint paint, float enterDuration, float exitDuration) {
        this.overlay = overlay;
        // The paint is copied, so alpha changes made while drawing do not touch the caller's
        // paint.
        this.paint = new Paint(paint);
        this.enterDuration = enterDuration;
        this.exitDuration = exitDuration;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public boolean isActive() {
        return state != IDLE;
    }

    public boolean isEnding() {
        return state == EXIT;
    }

    public boolean isHolding() {
        return state == HOLD;
    }

    public void start(long now, float from, float to) {
        state = ENTER;
        startTime = now;
        fromRadius = from;
        toRadius = to;
        radius = from;
        overlay.invalidate();
    }

    public void update(long now, float to) {
        // The new growth starts from the current radius, so changing the target size does not make
        // the ring jump.
        fromRadius = radius;
        toRadius = to;
        startTime = now;
        // A held ring starts growing again toward the new radius.
        if (state == HOLD) {
            state = ENTER;
        }
        overlay.invalidate();
    }

    public void pause(long now) {
        // Stops interpolation and freezes the radius wherever enter had reached.
        state = HOLD;
        overlay.invalidate();
    }

    public void end(long now) {
        state = EXIT;
        startTime = now;
        overlay.invalidate();
    }

    public void reset() {
        state = IDLE;
        overlay.invalidate();
    }

    public void draw(Canvas canvas, long now) {
        int alpha = 255;
        if (state == ENTER) {
            // t is the elapsed fraction, capped at 1. For example, with enterDuration 200, 100 ms
            // in, and radii 40 to 80, t = 0.5 and the radius is 60.
            float t = Math.min(1f, (now - startTime) / enterDuration);
            radius = fromRadius + (toRadius - fromRadius) * t;
            if (t >= 1f) {
                state = HOLD;
            }
        } else if (state == EXIT) {
            float t = Math.min(1f, (now - startTime) / exitDuration);
            // For example, with exitDuration 300 and 150 ms elapsed, alpha is (int)(255 × 0.5) =
            // 127.
            alpha = (int) (255 * (1f - t));
            if (t >= 1f) {
                state = IDLE;
            }
        }
        int color = paint.getColor();
        // The fade scales the paint's own alpha; a colour alpha of 200 with a fade alpha of 127
        // gives 127 × 200 / 255 = 99.
        paint.setAlpha(alpha * (color >>> 24) / 255);
        canvas.drawCircle(x, y, radius, paint);
        // Restoring the colour keeps the fade from compounding frame after frame.
        paint.setColor(color);
    }
}
