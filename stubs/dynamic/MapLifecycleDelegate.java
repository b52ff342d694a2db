// Stand-in for Play services' LifecycleDelegate of the map fragment.
package dynamic;

public interface MapLifecycleDelegate {
}
