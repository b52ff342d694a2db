// Stand-in for renamed library code (P.j_2); only the members the app calls.
package P;

public class j_2 {
   public j_2() {}
   public boolean c() { return false; }
}
