// Stand-in for Compose UI's draw helpers, renamed by R8; only the members the app calls.
package q0;

public class d_2 {
   public d_2() {}
   public static Object t;
}
