// Stand-in for Compose foundation's Orientation, renamed by R8; only the members the app calls.
package C;

public class T_2 {
   public T_2() {}
   public static C.T_2 Vertical = new C.T_2();
}
