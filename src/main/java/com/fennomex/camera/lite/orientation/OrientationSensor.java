/*
 * Adds no behaviour: passes the context and listener unchanged to the sensor package's
 * OrientationSensor.
 */
package com.fennomex.camera.lite.orientation;

import android.content.Context;

public class OrientationSensor extends com.fennomex.camera.lite.sensor.OrientationSensor {
    public OrientationSensor(Context context, OrientationListener listener) {
        super(context, listener);
    }
}
