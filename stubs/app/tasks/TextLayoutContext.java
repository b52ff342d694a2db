// Stand-in for renamed library code (app.tasks.TextLayoutContext); only the members the app calls.
package app.tasks;

public abstract class TextLayoutContext {
   public TextLayoutContext() {}
}
