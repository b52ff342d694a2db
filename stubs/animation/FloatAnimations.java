// Stand-in for Compose animation's FloatAnimationSpec under a readable name: damping ratio and stiffness; only the members the app calls.
package animation;

public class FloatAnimations {
    public final float dampingRatio;
    public final float stiffness;

    public FloatAnimations(float dampingRatio, float stiffness) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
    }
}
