package app.immutable;

import app.marker.MarkerInterface;

import java.util.Collection;
import java.util.Set;

/**
 * Marker type with no members of its own.
 */
public interface ImmutableSet extends Set, Collection, MarkerInterface {

}
