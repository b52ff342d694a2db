// Stand-in for renamed library code (app.runtime.IntSink); only the members the app calls.
package app.runtime;

public class IntSink {
   public IntSink() {}
   public Object accept(int p0) { return null; }
}
