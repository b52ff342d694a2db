// Stand-in for renamed library code (p0.K_2); only the members the app calls.
package p0;

public class K_2 {
   public K_2() {}
}
