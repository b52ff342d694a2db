/*
 * Kotlin function type that takes three untyped arguments and returns an untyped result.
 */
package functions;

import kotlin.Function;

public interface TernaryFunction extends Function {
  Object apply(Object arg1, Object arg2, Object arg3);
}
