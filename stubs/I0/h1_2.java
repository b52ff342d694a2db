// Stand-in for renamed library code (I0.h1_2); only the members the app calls.
package I0;

public class h1_2 {
   public h1_2() {}
}
