// Stand-in for renamed library code (C.o_2); only the members the app calls.
package C;

public class o_2 {
   public o_2() {}
}
