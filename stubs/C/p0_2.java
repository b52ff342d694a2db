// Stand-in for renamed library code (C.p0_2); only the members the app calls.
package C;

public class p0_2 {
   public p0_2() {}
}
