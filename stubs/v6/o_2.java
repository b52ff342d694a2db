// Stand-in for renamed library code (v6.o_2); only the members the app calls.
package v6;

public class o_2 {
   public o_2() {}
   public o_2(Object p0) {}
   public v6.h d() { return new v6.h(); }
   public w.e_2 x;
}
