// Stand-in for a Compose runtime class under the readable name the app uses (DoubleSink); only the members called.
package app.runtime;

public class DoubleSink {
   public DoubleSink() {}
   public Object accept(double p0) { return null; }
}
