// Stand-in for Kotlin's KMappedMarker under a readable name; hands on to kotlin.jvm.internal.markers.KMappedMarker.
package app.marker;

public interface MarkerInterface extends kotlin.jvm.internal.markers.KMappedMarker {
}
