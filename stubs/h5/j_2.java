// Stand-in for Play services' TaskExecutors, renamed by R8; only the members the app calls.
package h5;

public class j_2 {
   public j_2() {}
   public static D4.a_2 a = new D4.a_2();
}
