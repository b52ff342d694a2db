// Stand-in for a Compose runtime class under the readable name the app uses (Anchor); only the members called.
package app.runtime;

public class Anchor {
   public Anchor() {}
}
