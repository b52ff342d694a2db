// Stand-in for Compose's SnapshotMutationPolicy, under the invented name the app uses.
package runtime;

public class EqualityPolicy {
    public static final EqualityPolicy structural = new EqualityPolicy();
}
