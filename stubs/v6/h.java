// Stand-in for Firebase's RemoteMessage.Notification, renamed by R8 (a = title, b = body).
package v6;

public class h {
   public final Object a;
   public final Object b;

   public h(String title, String body) {
      this.a = title;
      this.b = body;
   }
}
