/*
 * Turns each TYPE_ROTATION_VECTOR reading into a rotation matrix with
 * SensorManager.getRotationMatrixFromVector and hands it to owner. Other sensor types and accuracy
 * changes are ignored.
 */
package app.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Turns the rotation-vector sensor's readings into a rotation matrix for its owner. */
public final class CompassListener implements SensorEventListener {
    public final OrientationListener owner;
    /**
     * With sixteen floats the matrix is filled as 4x4. The same array is reused for every reading.
     */
    public final float[] matrix = new float[16];

    public CompassListener(OrientationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(matrix, event.values);
            owner.onRotationVector(matrix);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
