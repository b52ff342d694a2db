// Stand-in for a Compose runtime class under the readable name the app uses (RememberedValue); only the members called.
package app.runtime;

public class RememberedValue {
   public RememberedValue() {}
   public Object dispose() { return null; }
}
