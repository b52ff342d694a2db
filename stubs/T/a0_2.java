// Stand-in for Material3's LocalContentColor holder, renamed by R8; only the members the app calls.
package T;

public class a0_2 {
   public a0_2() {}
   public static W.V0_2 a = new W.V0_2();
}
