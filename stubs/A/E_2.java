// Stand-in for a Compose foundation scroll modifier helper, renamed by R8; only the members the app calls.
package A;

public class E_2 {
   public E_2() {}
   public static Object b;
   public static Object c;
}
