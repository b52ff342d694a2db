// Stand-in for a Compose runtime class under the readable name the app uses (WithFrameLambda); only the members called.
package app.runtime;

public class WithFrameLambda {
   public WithFrameLambda() {}
   public WithFrameLambda(Object p0, Object p1) {}
}
