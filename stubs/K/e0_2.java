// Stand-in for a Compose foundation cursor-animation effect lambda, renamed by R8; only the members the app calls.
package K;

public class e0_2 {
   public e0_2() {}
   public e0_2(Object p0, Object p1) {}
}
