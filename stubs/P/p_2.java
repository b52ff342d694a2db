// Stand-in for Material (M2) LocalContentColor, renamed by R8; only the members the app calls.
package P;

public class p_2 {
   public p_2() {}
   public static Object a;
}
