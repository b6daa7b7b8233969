/*
 * Connects focus rings to one view and one clock. Rings call invalidate when their state changes,
 * and the view's drawing calls drawRings. drawRings draws every active ring at a single timestamp
 * and asks for another frame while any ring is still changing.
 */
package com.fennomex.camera.lite.views.focus;

import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Draws a view's focus rings and keeps the view redrawing while any of them animates. */
public class RingOverlay {
    public final List<FocusRing> rings = new ArrayList<>();
    private final View view;
    private final FrameClock clock;

    public RingOverlay(View view, FrameClock clock) {
        this.view = view;
        this.clock = clock;
    }

    public long now() {
        return clock.now();
    }

    public void invalidate() {
        view.invalidate();
    }

    public void drawRings(Canvas canvas) {
        // One timestamp per frame keeps every ring in step.
        long now = now();
        boolean animating = false;
        for (FocusRing ring : rings) {
            if (ring.isActive()) {
                ring.draw(canvas, now);
                // This is checked after drawing because draw can move a ring to hold or idle.
                // Holding rings do not change, so they request no further frames.
                animating |= ring.isActive() && !ring.isHolding();
            }
        }
        if (animating) {
            view.postInvalidateOnAnimation();
        }
    }
}
