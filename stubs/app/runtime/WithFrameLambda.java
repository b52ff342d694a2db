// Stand-in for renamed library code (app.runtime.WithFrameLambda); only the members the app calls.
package app.runtime;

public class WithFrameLambda {
   public WithFrameLambda() {}
   public WithFrameLambda(Object p0, Object p1) {}
}
