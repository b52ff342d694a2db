// Stand-in for a Compose runtime class under the readable name the app uses (LongSink); only the members called.
package app.runtime;

public class LongSink {
   public LongSink() {}
   public Object accept(long p0) { return null; }
}
