// Stand-in for Play services' Task implementation, renamed by R8; only the members the app calls.
package h5;

public class o_2 {
   public o_2() {}
   public h5.o_2 b;
   public Object q() { return null; }
   public void p(Object listener) {}
}
