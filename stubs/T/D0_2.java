// Stand-in for renamed library code (T.D0_2); only the members the app calls.
package T;

public class D0_2 {
   public D0_2() {}
}
