// Stand-in for Compose runtime's Saver, renamed by R8; only the members the app calls.
package f0;

public class m_2 {
   public m_2() {}
   public static com.google.android.gms.internal.ads.VG a = new com.google.android.gms.internal.ads.VG();
}
