// Stand-in for renamed library code (app.runtime.RememberedValue); only the members the app calls.
package app.runtime;

public class RememberedValue {
   public RememberedValue() {}
   public Object dispose() { return null; }
}
