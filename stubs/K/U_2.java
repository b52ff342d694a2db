// Stand-in for renamed library code (K.U_2); only the members the app calls.
package K;

public class U_2 {
   public U_2() {}
   public boolean b() { return false; }
}
