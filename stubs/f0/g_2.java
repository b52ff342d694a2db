// Stand-in for renamed library code (f0.g_2); only the members the app calls.
package f0;

public class g_2 {
   public g_2() {}
   public f0.i_2 c;
}
