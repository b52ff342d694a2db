package app.immutable;

import app.marker.MarkerInterface;

import java.util.Collection;
import java.util.List;

/**
 * Marker type with no members of its own.
 */
public interface ImmutableList extends List, Collection, MarkerInterface {

}
