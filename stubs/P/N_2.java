// Stand-in for Material (M2) Typography, renamed by R8; only the members the app calls.
package P;

public class N_2 {
   public N_2() {}
   public Object f;
}
