// Stand-in for Compose UI's TextUnit helpers (i = sp), renamed by R8; only the members the app calls.
package Y2;

public class m_2 {
   public m_2() {}
   public static long i(int p0) { return 0; }
}
