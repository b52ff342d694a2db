// Stand-in for WorkManager's WorkSpec, renamed by R8: a = id, j = constraints.
package N2;

public class i_2 {
   public String a;
   public final Constraints j = new Constraints();

   /** WorkManager's Constraints: a = required network type, b = charging, d = device idle, e = storage not low. */
   public static class Constraints {
      public int a;
      public boolean b;
      public boolean d;
      public boolean e;
   }
}
