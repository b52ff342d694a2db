// Stand-in for Compose animation's VectorizedAnimationSpec under a readable name; only the members the app calls.
package animation;

public interface VectorAnimationSpec {
    AnimVector endVelocity(AnimVector initial, AnimVector target, AnimVector initialVelocity);

    boolean isInfinite();

    long durationNanos(AnimVector initial, AnimVector target, AnimVector initialVelocity);

    AnimVector valueFromNanos(long playTime, AnimVector initial, AnimVector target, AnimVector initialVelocity);

    AnimVector velocityFromNanos(long playTime, AnimVector initial, AnimVector target, AnimVector initialVelocity);
}
