/*
 * Keeps one accelerometer registration shared by all listeners, through a single lazily created
 * instance. The first listener added registers the sensor at UI rate, and removing the last
 * listener unregisters it, so the sensor runs only while someone listens. Each reading becomes
 * three angles in degrees, which are handed to every listener. The listeners are called on a copy
 * of the list, so a listener may remove itself inside its callback.
 */
package app.composition;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared accelerometer reader: reports the device's tilt (degrees about x and y, and the angle
 * from flat) to its listeners while any is registered.
 */
public class TiltSensorManager implements SensorEventListener {

    public interface Listener {
        void onTiltChanged(double x, double y, double z);
    }

    private static TiltSensorManager instance;
    private final SensorManager sensorManager;
    private final Sensor sensor;
    private final List<Listener> listeners = new ArrayList<>();

    private TiltSensorManager(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        // This is null when the sensor service or the accelerometer is missing; the listener list
        // is then still kept, but no readings ever arrive and isEnabled stays false.
        sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public static synchronized TiltSensorManager getInstance(Context context) {
        if (instance == null) {
            instance = new TiltSensorManager(context);
        }
        return instance;
    }

    public boolean isEnabled() {
        return sensor != null && !listeners.isEmpty();
    }

    public void addListener(Listener listener) {
        // Duplicates are ignored, so a listener added twice gets each reading once and is removed
        // by one call.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            if (listeners.size() == 1 && sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    public void removeListener(Listener listener) {
        if (listeners.remove(listener) && listeners.isEmpty() && sensor != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float ax = event.values[0], ay = event.values[1], az = event.values[2];
        // This is the angle of the x axis out of the plane of the other two axes. Flat (0, 0,
        // 9.81) gives atan2(0, 9.81) = 0°, and resting on its side (9.81, 0, 0) gives atan2(9.81,
        // 0) = 90°.
        double x = Math.toDegrees(Math.atan2(ax, Math.sqrt(ay * ay + az * az)));
        double y = Math.toDegrees(Math.atan2(ay, Math.sqrt(ax * ax + az * az)));
        // This is the angle between the z axis and gravity, folded into 0 to 90° by abs(az). The
        // 1e-6 floor avoids dividing by zero on an all-zero reading, and min(1) keeps acos in
        // range against rounding. Flat gives 0° and upright gives 90°.
        double z = Math.toDegrees(Math.acos(Math.min(1, Math.abs(az) / Math.max(1e-6, Math.sqrt(ax * ax + ay * ay + az * az)))));
        // Iterating a copy keeps add or remove calls made during the callbacks from breaking the
        // loop.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onTiltChanged(x, y, z);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
