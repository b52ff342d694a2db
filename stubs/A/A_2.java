// Stand-in for Compose restart lambda class, renamed by R8 (recomposes the route-computer screen); never invoked, since nothing recomposes; only the members the app calls.
package A;

public class A_2 {
   public A_2() {}
   public A_2(Object p0, Object p1, int p2, int p3) {}
}
