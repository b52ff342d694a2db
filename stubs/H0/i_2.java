// Stand-in for renamed library code (H0.i_2); only the members the app calls.
package H0;

public class i_2 {
   public i_2() {}
   public static H0.n_2 b;
   public static H0.h c;
   public static H0.h d;
   public static H0.h e;
   public static H0.h f;
}
