// Stand-in for Compose UI's composition locals (r = LocalWindowInfo), renamed by R8; only the members the app calls.
package I0;

public class p0_2 {
   public p0_2() {}
   public static Object l;
   public static Object r;
}
