// Stand-in for renamed library code (I7.c_2); only the members the app calls.
package I7;

public abstract class c_2 {
   public c_2() {}
   public c_2(Object p0) {}
   public abstract Object q(Object result);
}
