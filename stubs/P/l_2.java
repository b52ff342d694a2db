// Stand-in for Material (M2) LocalColors, renamed by R8; only the members the app calls.
package P;

public class l_2 {
   public l_2() {}
   public static Object a;
}
