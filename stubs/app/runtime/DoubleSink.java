// Stand-in for renamed library code (app.runtime.DoubleSink); only the members the app calls.
package app.runtime;

public class DoubleSink {
   public DoubleSink() {}
   public Object accept(double p0) { return null; }
}
