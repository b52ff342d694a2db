// Stand-in for Firebase's RemoteMessage, renamed by R8 (d = getNotification, x = the cached data map): reads the
// notification part of the delivered intent's extras ("gcm.n.*" / "gcm.notification.*" keys), null when it has none.
package v6;

import android.os.Bundle;

public class o_2 {
   private final Bundle extras;
   public w.e_2 x;

   public o_2(Bundle extras) {
      this.extras = extras;
   }

   public h d() {
      String title = value("title");
      String body = value("body");
      if (title == null && body == null) {
         return null;
      }
      return new h(title, body);
   }

   private String value(String key) {
      String value = extras.getString("gcm.n." + key);
      return value != null ? value : extras.getString("gcm.notification." + key);
   }
}
