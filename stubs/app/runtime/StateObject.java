// Stand-in for renamed library code (app.runtime.StateObject); only the members the app calls.
package app.runtime;

public class StateObject {
   public StateObject() {}
   public Object getValue() { return null; }
}
