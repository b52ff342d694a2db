// Stand-in for Compose foundation's LocalOverscrollConfiguration holder, renamed by R8; only the members the app calls.
package A;

public class s0_2 {
   public s0_2() {}
   public static Object a;
}
