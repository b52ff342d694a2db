// Stand-in for renamed library code (f0.m_2); only the members the app calls.
package f0;

public class m_2 {
   public m_2() {}
   public static com.google.android.gms.internal.ads.VG a;
}
