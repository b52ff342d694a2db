// Stand-in for Compose animation's VectorizedFloatAnimationSpec under a readable name; no animation runs here, so it stays at its target at once; only the members the app calls.
package animspec;

import animation.AnimVector;
import animation.FloatAnimations;

public class FloatVectorSpec {
    public final FloatAnimations animations;

    public FloatVectorSpec(FloatAnimations animations) {
        this.animations = animations;
    }

    public AnimVector endVelocity(AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        return initialVelocity;
    }

    public long durationNanos(AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        return 0L;
    }

    public AnimVector valueFromNanos(long playTime, AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        return target;
    }

    public AnimVector velocityFromNanos(long playTime, AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        return initialVelocity;
    }
}
