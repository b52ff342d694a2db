// Stand-in for Compose foundation's OverscrollEffect interface, renamed by R8; only the members the app calls.
package A;

public interface t0_2 {
   default Object e() { return null; }
}
