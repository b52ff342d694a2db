/*
 * Marks a List type as read-only and as a Kotlin mapped collection.
 */
package app.immutable;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.List;

public interface ImmutableList extends List, Collection, KMappedMarker {

}
