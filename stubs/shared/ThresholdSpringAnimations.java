// Stand-in for Compose animation's spring spec with a visibility threshold under a readable name; only the members the app calls.
package shared;

import animation.AnimVector;

public class ThresholdSpringAnimations extends animation.FloatAnimations {
    public final AnimVector threshold;

    public ThresholdSpringAnimations(float dampingRatio, float stiffness, AnimVector threshold) {
        super(dampingRatio, stiffness);
        this.threshold = threshold;
    }
}
