// Stand-in for a Compose runtime class under the readable name the app uses (RememberKey); only the members called.
package app.runtime;

public class RememberKey {
   public RememberKey() {}
}
