// Stand-in for renamed library code (i0.h); only the members the app calls.
package i0;

public class h {
   public h() {}
   public Object d(Object p0) { return null; }
}
