// Stand-in for a Compose runtime class under the readable name the app uses (ReadScope); only the members called.
package app.runtime;

public class ReadScope {
   public ReadScope() {}
}
