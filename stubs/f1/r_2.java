// Stand-in for renamed library code (f1.r_2); only the members the app calls.
package f1;

public class r_2 {
   public r_2() {}
}
