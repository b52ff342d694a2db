// Stand-in for renamed library code (p0.S_2); only the members the app calls.
package p0;

public class S_2 {
   public S_2() {}
   public S_2(Object p0) {}
}
