// Stand-in for AndroidX core's API-26 helpers, renamed by R8; only the members the app calls.
package R0;

public class f_2 {
   public f_2() {}
   public static Object l() { return null; }
}
