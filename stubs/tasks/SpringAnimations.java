// Stand-in for Compose animation's FloatSpringSpec under a readable name; only the members the app calls.
package tasks;

public class SpringAnimations extends animation.FloatAnimations {
    public SpringAnimations(float dampingRatio, float stiffness) {
        super(dampingRatio, stiffness);
    }
}
