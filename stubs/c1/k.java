// Stand-in for a Compose UI text-input session, renamed by R8; only the members the app calls.
package c1;

public class k {
   public k() {}
   public static Object Rtl;
}
