// Stand-in for Compose foundation's Arrangement, renamed by R8; only the members the app calls.
package E;

public class i_2 {
   public i_2() {}
   public static E.b_2 a = new E.b_2();
   public static E.b_2 c = new E.b_2();
   public static E.d_2 d = new E.d_2();
}
