// Stand-in for Compose UI's FontWeight (B = Bold), renamed by R8; only the members the app calls.
package V0;

public class k {
   public k() {}
   public static V0.k B = new V0.k();
}
