// Stand-in for Material's TextField colours (H = textFieldColors), renamed by R8; only the members the app calls.
package G8;

public class g_2 {
   public g_2() {}
   public static T.D0_2 H(Object p0) { return new T.D0_2(); }
}
