// Stand-in for renamed library code (E.t_2); only the members the app calls.
package E;

public class t_2 {
   public t_2() {}
}
