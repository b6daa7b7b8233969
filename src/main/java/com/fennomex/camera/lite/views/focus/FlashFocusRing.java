package com.fennomex.camera.lite.views.focus;

import android.graphics.Paint;

/** The ring that flashes the focus result in its colour. */
public class FlashFocusRing extends FocusRing {
    public FlashFocusRing(RingOverlay overlay, Paint paint, float duration) {
        super(overlay, paint, duration, duration);
    }

    public void setColor(int color) {
        paint.setColor(color);
        overlay.invalidate();
    }
}
