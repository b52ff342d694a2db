/*
 * Kotlin function type that takes one untyped argument and returns an untyped result.
 */
package functions;

import kotlin.Function;

public interface UnaryFunction extends Function {
  Object apply(Object arg);
}
