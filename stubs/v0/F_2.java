// Stand-in for Compose UI's vector group, renamed by R8; only the members the app calls.
package v0;

public class F_2 {
   public F_2() {}
   public static int a;
}
