// Stand-in for renamed library code (A.A_2); only the members the app calls.
package A;

public class A_2 {
   public A_2() {}
}
