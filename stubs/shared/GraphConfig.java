// Stand-in for Facebook SDK's graph API version under a readable name; only the members the app calls.
package shared;

public final class GraphConfig {
    public static String graphVersion() {
        return "v2.4";
    }
}
