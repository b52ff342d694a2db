// Stand-in for a Compose runtime class under the readable name the app uses (StateObject); only the members called.
package app.runtime;

public class StateObject {
   public StateObject() {}
   public Object getValue() { return null; }
}
