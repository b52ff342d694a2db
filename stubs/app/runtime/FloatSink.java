// Stand-in for a Compose runtime class under the readable name the app uses (FloatSink); only the members called.
package app.runtime;

public class FloatSink {
   public FloatSink() {}
   public Object accept(float p0) { return null; }
}
