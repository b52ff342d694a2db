// Stand-in for Crashlytics' DeliveryMechanism.determineFrom(...).getId() under a readable name: the source id as it is.
package mapping;

public class PathUtils {
    public static int idOf(int source) {
        return source;
    }
}
