// Stand-in for Compose runtime's SaveableStateRegistry, renamed by R8; only the members the app calls.
package f0;

public class g_2 {
   public g_2() {}
   public f0.i_2 c;
}
