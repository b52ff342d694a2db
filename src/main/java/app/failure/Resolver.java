/*
 * Single-method contract that resolves a string, a city id and an EnumMap into a result, or throws
 * ResolveException.
 */
package app.failure;

import java.util.EnumMap;

public interface Resolver
{
   public O6.b_2 resolve(final String s,final int cityGID,final EnumMap geographicFeatureTypes) throws ResolveException ;
}
