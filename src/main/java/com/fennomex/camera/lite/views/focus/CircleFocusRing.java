/*
 * A FocusRing with separate grow and fade durations that adds no behaviour of its own.
 */
package com.fennomex.camera.lite.views.focus;

import android.graphics.Paint;

/** The ring shown while focus runs. */
public class CircleFocusRing extends FocusRing {
    public CircleFocusRing(RingOverlay overlay, Paint paint, float enterDuration, float exitDuration) {
        super(overlay, paint, enterDuration, exitDuration);
    }
}
