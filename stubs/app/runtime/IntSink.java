// Stand-in for a Compose runtime class under the readable name the app uses (IntSink); only the members called.
package app.runtime;

public class IntSink {
   public IntSink() {}
   public Object accept(int p0) { return null; }
}
