// Stand-in for renamed library code (app.runtime.LongSink); only the members the app calls.
package app.runtime;

public class LongSink {
   public LongSink() {}
   public Object accept(long p0) { return null; }
}
