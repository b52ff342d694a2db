// Stand-in for renamed library code (z3.o_2); only the members the app calls.
package z3;

public class o_2 {
   public o_2() {}
   public android.os.BaseBundle w;
}
