// Stand-in for Kotlin's ContinuationImpl, renamed by R8 (q = invokeSuspend); only the members the app calls.
package I7;

public abstract class c_2 {
   public c_2() {}
   public c_2(Object p0) {}
   public abstract Object q(Object result);
}
