// Stand-in for renamed library code (R0.f_2); only the members the app calls.
package R0;

public class f_2 {
   public f_2() {}
   public static Object l() { return null; }
}
