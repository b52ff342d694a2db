// Stand-in for renamed library code (Y.d_2); only the members the app calls.
package Y;

public class d_2 {
   public d_2() {}
}
