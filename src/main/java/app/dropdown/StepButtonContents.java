/*
 * Holds the shared "-" and "+" button contents as ComposableLambdaImpl wrappers around
 * MinusPlusButton's singletons, each with its own fixed key.
 */
package app.dropdown;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class StepButtonContents {
    public static final ComposableLambdaImpl minusButton = new ComposableLambdaImpl(MinusPlusButton.MINUS, false, -584344672);
    public static final ComposableLambdaImpl plusButton = new ComposableLambdaImpl(MinusPlusButton.PLUS, false, -339740073);

}
