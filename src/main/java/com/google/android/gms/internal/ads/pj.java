package com.google.android.gms.internal.ads;

import android.hardware.SensorManager;
import android.view.Surface;

import dalvenor.kamap.d3.rotationvectorcompass.Matrix4;

/**
 * The app's orientation calculator (R8 filed it in this package): turns a rotation matrix into
 * azimuth, pitch and roll in degrees, seen from the screen as it is turned.
 */
public class pj {
    public final float[] remapped = new float[16];
    public final float[] angles = new float[3];

    public final void a(Matrix4 matrix, int displayRotation, float[] out) {
        int axisX = SensorManager.AXIS_X;
        int axisY = SensorManager.AXIS_Y;
        if (displayRotation == Surface.ROTATION_90) {
            axisX = SensorManager.AXIS_Y;
            axisY = SensorManager.AXIS_MINUS_X;
        } else if (displayRotation == Surface.ROTATION_180) {
            axisX = SensorManager.AXIS_MINUS_X;
            axisY = SensorManager.AXIS_MINUS_Y;
        } else if (displayRotation == Surface.ROTATION_270) {
            axisX = SensorManager.AXIS_MINUS_Y;
            axisY = SensorManager.AXIS_X;
        }
        SensorManager.remapCoordinateSystem(matrix.values, axisX, axisY, remapped);
        SensorManager.getOrientation(remapped, angles);
        for (int i = 0; i < 3 && i < out.length; i++) {
            out[i] = (float) Math.toDegrees(angles[i]);
        }
    }
}
