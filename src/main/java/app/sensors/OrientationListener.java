package app.sensors;

/**
 * A screen that turns with the device: it gets each new rotation matrix (4x4, as
 * SensorManager.getRotationMatrix fills it) and is told when the compass needs calibrating.
 */
public interface OrientationListener {
    void onRotationVector(float[] matrix);

    default void onCalibrationNeeded() {
    }
}
