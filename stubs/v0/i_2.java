// Stand-in for Compose UI's vector helpers, renamed by R8; only the members the app calls.
package v0;

public class i_2 {
   public i_2() {}
   public static Object c;
}
