// Stand-in for renamed library code (app.runtime.FloatSink); only the members the app calls.
package app.runtime;

public class FloatSink {
   public FloatSink() {}
   public Object accept(float p0) { return null; }
}
