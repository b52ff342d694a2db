// Stand-in for Compose animation's AnimationVector under a readable name; only the members the app calls.
package animation;

public class AnimVector {
}
