// Stand-in for Material (M2) LocalTypography, renamed by R8; only the members the app calls.
package P;

public class O_2 {
   public O_2() {}
   public static Object b;
}
