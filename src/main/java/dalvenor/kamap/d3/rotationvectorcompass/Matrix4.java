package dalvenor.kamap.d3.rotationvectorcompass;

/** A 4x4 rotation matrix in row order, as SensorManager fills it. */
public final class Matrix4 {
    public final float[] values = new float[16];
}
