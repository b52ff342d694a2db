// Stand-in for renamed library code (app.runtime.MutableState); only the members the app calls.
package app.runtime;

public class MutableState extends app.runtime.StateObject {
   public MutableState() {}
   public Object setValue(Object p0) { return null; }
}
