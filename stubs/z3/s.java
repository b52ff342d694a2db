// Stand-in for renamed library code (z3.s); only the members the app calls.
package z3;

public class s {
   public s() {}
}
