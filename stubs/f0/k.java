// Stand-in for Compose runtime's LocalSaveableStateRegistry, renamed by R8; only the members the app calls.
package f0;

public class k {
   public k() {}
   public static W.V0_2 a = new W.V0_2();
}
