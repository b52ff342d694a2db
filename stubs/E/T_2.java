// Stand-in for Compose foundation's RowScope, renamed by R8; only the members the app calls.
package E;

public class T_2 {
   public T_2() {}
   public static E.T_2 a = new E.T_2();
}
