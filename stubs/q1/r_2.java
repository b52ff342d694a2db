// Stand-in for AndroidX core's NotificationCompat.Builder, renamed by R8; builds a platform Notification; only the members the app calls.
package q1;

public class r_2 {
   public final android.content.Context context;
   public final String channelId;
   public r_2() { this(null, null); }
   public r_2(Object p0, String p1) { this.context = (android.content.Context) p0; this.channelId = p1; }
   /** build(): a platform notification from the fields set so far. */
   public android.app.Notification a() {
      android.app.Notification.Builder b = android.os.Build.VERSION.SDK_INT >= 26 && channelId != null
            ? new android.app.Notification.Builder(context, channelId) : new android.app.Notification.Builder(context);
      b.setContentTitle(e).setContentText(f).setContentIntent(g_3).setSmallIcon(t.icon).setWhen(t.when)
            .setTicker(t.tickerText).setPriority(j);
      android.app.Notification n = b.build();
      n.flags |= t.flags;
      return n;
   }
   /** limitCharSequenceLength(): at most 5120 characters. */
   public static CharSequence b(CharSequence p0) { return p0 != null && p0.length() > 5120 ? p0.subSequence(0, 5120) : p0; }
   /** setFlag(flag, on). */
   public void c(int p0, boolean p1) { if (p1) t.flags |= p0; else t.flags &= ~p0; }
   /** setTicker(text). */
   public void f(CharSequence p0) { t.tickerText = b(p0); }
   public CharSequence e;
   public CharSequence f;
   public android.app.PendingIntent g_3;
   public int j;
   /** group (setGroup). */
   public String m;
   public final android.app.Notification t = new android.app.Notification();
}
