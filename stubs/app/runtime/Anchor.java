// Stand-in for renamed library code (app.runtime.Anchor); only the members the app calls.
package app.runtime;

public class Anchor {
   public Anchor() {}
}
