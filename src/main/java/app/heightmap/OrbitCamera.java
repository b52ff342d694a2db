package app.heightmap;

/**
 * Orbit camera for the 3D terrain view.
 * Holds the orbit angles, zoom and the derived eye and target points.
 */
public final class OrbitCamera {
    private static final double  PI                = 3.141592653589793;
    private static final float   mEps              = 0.1f;
    private static final float   ORBIT_BODY_RADIUS = 0.1f;
    private static final float   MIN_SCALE         = 0.006f;

    // -- Orbit angles (in units of pi) and derived values
    public float   polarAngle;
    /**
     * Angles are in units of pi. For example, `polarAngle` 0.5 means 90 degrees from the +z axis.
     */
    public float   azimuth;
    public float   radius;
    public float   zoomFactor;
    public float   minRadius;
    public float   maxRadius;
    public float   stepSize;
    public float   inertia;
    public int     lastTick;
    public float   zoomSpeed;
    public float[] offset;
    public float[] center;
    public float[] eyePosition;
    public float[] sideOffset;
    public float[] targetPoint;

    // -- OpenGL matrices
    public float[] projectionMatrix;
    public float[] viewMatrix;
    public float[] modelMatrix;
    public float[] normalMatrix;
    public float[] matrixBuffer;
    public float[] upVector;
    public float   panSpeed;
    public float   pitchSpeed;
    public float   yawSpeed;

    // -- Auto-rotate state
    public int     orbitMode;
    public boolean autoRotate;
    public int     tickCount;
    public int     frameCount;
    public int     loopCounter;
    public int     maxDelay;
    public int     refreshDelay;

    public float touchStart;
    public float gestureScale;

    // -- Pan-lock flags (set to 1 while the corresponding zone is touched)
    public byte panRightHeld;
    public byte zoomInHeld;
    public byte zoomOutHeld;
    public byte panLeftHeld;

    public float dragStartPitch;
    public float dragStartYaw;

    // -- Orientation & elevation limits
    public float maxPolar;
    public float minPolar;

    /**
     * Moves the look-at centre to {@code cp} and recomputes the derived
     * eye position and target-point vectors.
     */
    public final void setCenter(float[] cp) {
        // The array is kept by reference, so later writes to `cp` move the centre. `offset`,
        // `eyePosition`, `sideOffset` and `targetPoint` must already be allocated.
        center = cp;
        // Spherical to Cartesian. With `radius` 2, `polarAngle` 0.5 and `azimuth` 0, `offset` is
        // about (2, 0, 0).
        offset[0] = radius * (float) Math.sin(polarAngle * PI) * (float) Math.cos(azimuth * PI);
        offset[1] = radius * (float) Math.sin(polarAngle * PI) * (float) Math.sin(azimuth * PI);
        offset[2] = radius * (float) Math.cos(polarAngle * PI);
        eyePosition[0] = center[0] + offset[0];
        eyePosition[1] = center[1] + offset[1];
        eyePosition[2] = center[2] + offset[2];
        // `sin(pi/2)`=1 and `cos(pi/2)`≈0, so `sideOffset` is horizontal with length 0.1. The
        // `azimuth`-1 term points it away from the eye: `azimuth` 0 gives (-0.1, 0, ~0).
        sideOffset[0] = (float) Math.sin(PI / 2) * ORBIT_BODY_RADIUS * (float) Math.cos((azimuth - 1.0f) * PI);
        sideOffset[1] = (float) Math.sin(PI / 2) * ORBIT_BODY_RADIUS * (float) Math.sin((azimuth - 1.0f) * PI);
        sideOffset[2] = (float) Math.cos(PI / 2) * ORBIT_BODY_RADIUS;
        targetPoint[0] = center[0] + sideOffset[0];
        targetPoint[1] = center[1] + sideOffset[1];
        targetPoint[2] = center[2] + sideOffset[2];
    }

    /**
     * Sets the zoom to {@code z}, recomputes the radius and the derived
     * eye position and target-point vectors, then the step size.
     */
    public final void setZoom(float z) {
        // Keeps the existing `center`, which must be non-null. The vector code below repeats
        // `setCenter` and must stay identical to it.
        zoomFactor = z;
        // With `inertia` 0.5, `polarAngle` 0.4 and `z` 10: (1-0.2)·10 = 8, then +0.4³ gives 8.064
        // while `orbitMode` < 4.
        radius = (1.0f - inertia * polarAngle) * zoomFactor;
        if (orbitMode < 4 && polarAngle > mEps) {
            radius += polarAngle * polarAngle * polarAngle;
        }
        offset[0] = radius * (float) Math.sin(polarAngle * PI) * (float) Math.cos(azimuth * PI);
        offset[1] = radius * (float) Math.sin(polarAngle * PI) * (float) Math.sin(azimuth * PI);
        offset[2] = radius * (float) Math.cos(polarAngle * PI);
        eyePosition[0] = center[0] + offset[0];
        eyePosition[1] = center[1] + offset[1];
        eyePosition[2] = center[2] + offset[2];
        sideOffset[0] = (float) Math.sin(PI / 2) * ORBIT_BODY_RADIUS * (float) Math.cos((azimuth - 1.0f) * PI);
        sideOffset[1] = (float) Math.sin(PI / 2) * ORBIT_BODY_RADIUS * (float) Math.sin((azimuth - 1.0f) * PI);
        sideOffset[2] = (float) Math.cos(PI / 2) * ORBIT_BODY_RADIUS;
        targetPoint[0] = center[0] + sideOffset[0];
        targetPoint[1] = center[1] + sideOffset[1];
        targetPoint[2] = center[2] + sideOffset[2];
        // The step is a fifth of the radius plus a floor. With `radius` 8.064 the step is about
        // 1.619, and it never falls below 0.006 for a non-negative radius.
        stepSize = (radius * 2.0f) / 10.0f + MIN_SCALE;
    }
}
