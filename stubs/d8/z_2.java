// Stand-in for renamed library code (d8.z_2); only the members the app calls.
package d8;

public class z_2 {
   public z_2() {}
}
