// Stand-in for renamed library code (v6.h); only the members the app calls.
package v6;

public class h {
   public h() {}
   public Object a;
   public Object b;
}
