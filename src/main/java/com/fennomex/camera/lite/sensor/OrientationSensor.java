/*
 * Forwards each known angle from the system orientation listener to an OrientationListener until
 * release turns it off.
 */
package com.fennomex.camera.lite.sensor;

import android.content.Context;
import android.view.OrientationEventListener;

import com.fennomex.camera.lite.orientation.OrientationListener;

/**
 * Reports the device rotation to a listener while enabled.
 */
public class OrientationSensor extends OrientationEventListener {
    private OrientationListener listener;

    public OrientationSensor(Context context, OrientationListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // ORIENTATION_UNKNOWN comes while the device lies flat; skipping it means the listener
        // only ever gets 0 to 359.
        if (orientation != ORIENTATION_UNKNOWN && listener != null) {
            listener.setOrientation(orientation);
        }
    }

    /**
     * Disables sensor delivery and drops the listener, so no further angles are passed on.
     */
    public void release() {
        disable();
        listener = null;
    }
}
