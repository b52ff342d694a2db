// Stand-in for renamed library code (i0.g_2); only the members the app calls.
package i0;

public class g_2 {
   public g_2() {}
}
