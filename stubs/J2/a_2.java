// Stand-in for WorkManager's NetworkState, renamed by R8: a connected, b validated, c metered, d not roaming.
package J2;

public class a_2 {
   public boolean a;
   public boolean b;
   public boolean c;
   public boolean d;
}
