// Stand-in for renamed library code (G8.g_2); only the members the app calls.
package G8;

public class g_2 {
   public g_2() {}
   public static T.D0_2 H(Object p0) { return new T.D0_2(); }
}
