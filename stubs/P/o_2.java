// Stand-in for Material (M2) LocalContentAlpha, renamed by R8; only the members the app calls.
package P;

public class o_2 {
   public o_2() {}
   public static W.z_2 a = new W.z_2();
}
