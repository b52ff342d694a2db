/*
 * Kotlin function type that takes two untyped arguments and returns an untyped result.
 */
package functions;

import kotlin.Function;

public interface BinaryFunction extends Function {
  Object apply(Object arg1, Object arg2);
}
