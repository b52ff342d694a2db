// Stand-in for renamed library code (X5.v0_2); only the members the app calls.
package X5;

public class v0_2 {
   public v0_2() {}
   public static Object b(Object p0, Object p1, int p2) { return null; }
   public static Object n(Object p0) { return null; }

   /** throwIllegalStateException */
   public static void t(String message) {
      throw new IllegalStateException(message);
   }
}
