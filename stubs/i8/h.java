// Stand-in for renamed library code (i8.h); only the members the app calls.
package i8;

public class h {
   public h() {}
   public Object b() { return null; }
}
