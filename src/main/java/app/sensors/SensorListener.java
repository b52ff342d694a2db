/*
 * Keeps the latest accelerometer and magnetometer readings. Once both have arrived, every further
 * event recomputes the rotation matrix and passes it to owner. A magnetometer accuracy of LOW or
 * worse makes it ask owner for calibration.
 */
package app.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Joins the accelerometer and the magnetometer into a rotation matrix for its owner, and asks the
 * owner for a compass calibration when the magnetometer becomes unreliable.
 */
public final class SensorListener implements SensorEventListener {
    public final OrientationListener owner;
    public final float[] gravity = new float[3];
    public final float[] geomagnetic = new float[3];
    public final float[] matrix = new float[16];
    public boolean hasGravity = false;
    public boolean hasGeomagnetic = false;

    public SensorListener(OrientationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Only the first three values, x, y and z, are kept.
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        // getRotationMatrix returns false when it cannot build a matrix, for example in free fall,
        // and then owner is not called. The null argument skips the inclination matrix.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(matrix, null, gravity, geomagnetic)) {
            owner.onRotationVector(matrix);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Both LOW and UNRELIABLE accuracy trigger the calibration request; MEDIUM and HIGH do
        // not.
        if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD && accuracy <= SensorManager.SENSOR_STATUS_ACCURACY_LOW) {
            owner.onCalibrationNeeded();
        }
    }
}
