// Stand-in for a Compose runtime lambda class (computed-state default), renamed by R8; only the members the app calls.
package C;

public class e_2 implements P7.c_2 {
   public e_2() {}
   public static C.e_2 y = new C.e_2();
   public Object j(Object p1) { return null; }
}
