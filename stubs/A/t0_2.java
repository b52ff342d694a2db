// Stand-in for renamed library code (A.t0_2); only the members the app calls.
package A;

public interface t0_2 {
   default Object e() { return null; }
}
