/*
 * A shared bridge from the platform orientation sensor to one OnSensorListener. The first
 * setOnSensorListener call registers the sensor at game rate, and later calls only swap the
 * listener. The registered flag keeps a second registration from happening. unRegisterSensor both
 * drops the listener and unregisters, so readings stop until a listener is set again.
 */
package com.branetix.ar.orther.util.anim;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Hands the phone's orientation readings (values[0] azimuth, [1] pitch, [2] roll, in degrees) to
 * one listener: the AR compass/overlay, or the capture screen's "held still" trigger, which
 * compares successive readings itself.
 */
public class SensorHelper implements SensorEventListener {
    /**
     * One instance per application context, the same pattern as the other helpers here.
     */
    private static SensorHelper sensorHelper;

    private final Context context;
    private final SensorManager sensorManager;
    private OnSensorListener onSensorListener;
    /**
     * Set from registerListener's result, so a failed registration leaves it false and the next
     * setOnSensorListener tries again.
     */
    private boolean registered;

    public interface OnSensorListener {
        void onSensorChanged(SensorEvent event);
    }

    private SensorHelper(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static synchronized SensorHelper getSensorHelper(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        if (sensorHelper == null || sensorHelper.context != appContext) {
            sensorHelper = new SensorHelper(appContext);
        }
        return sensorHelper;
    }

    /**
     * Sends the readings to listener from now on, starting the sensor if needed.
     */
    @SuppressWarnings("deprecation")
    public void setOnSensorListener(OnSensorListener listener) {
        // Replaces any earlier listener; only one receives readings.
        onSensorListener = listener;
        if (!registered && sensorManager != null) {
            // On devices without this sensor, nothing registers and the listener is never called.
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            if (sensor != null) {
                // SENSOR_DELAY_GAME delivers readings more often than the UI rate, which suits the
                // overlay and the stillness comparison.
                registered = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void unRegisterSensor() {
        // Cleared first, so no reading reaches the old listener after this call.
        onSensorListener = null;
        if (registered) {
            sensorManager.unregisterListener(this);
            registered = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The null check covers events that are already queued when the listener is cleared.
        if (onSensorListener != null) {
            onSensorListener.onSensorChanged(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
