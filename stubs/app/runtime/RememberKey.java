// Stand-in for renamed library code (app.runtime.RememberKey); only the members the app calls.
package app.runtime;

public class RememberKey {
   public RememberKey() {}
}
