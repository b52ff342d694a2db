// Stand-in for AndroidX AutoScrollHelper.ClampedScroller, renamed.
package autoscroll;

/**
 * Ramp fields; valueAt always answers zero.
 */
public class RampScroller {
    public long deltaTime, startTime, stopTime = -1L;
    public float stopValue;
    public long rampDownDuration;
    public float targetVelocity;

    public float valueAt(long time) {
        return 0.0f;
    }
}
