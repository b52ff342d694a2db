// Stand-in for a Compose runtime class under the readable name the app uses (MutableState); only the members called.
package app.runtime;

public class MutableState extends app.runtime.StateObject {
   public MutableState() {}
   public Object setValue(Object p0) { return null; }
}
