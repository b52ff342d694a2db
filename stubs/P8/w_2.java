// Stand-in for OkHttp's Request, renamed by R8; hands on to okhttp3.Request. The same R8 name also stands for Compose UI's
// TextActionModeCallback (b = onActionModeDestroy, c = content rect, o/p/q = item clicked/create/prepare), which gets no menu items here.
package P8;

public class w_2 {
   public okhttp3.Request request;

   public w_2(okhttp3.Request request) {
      this.request = request;
   }

   public Object b;
   public Object c;

   public boolean o(android.view.ActionMode mode, android.view.MenuItem item) {
      return false;
   }

   public boolean p(android.view.ActionMode mode, android.view.Menu menu) {
      return true;
   }

   public boolean q(android.view.ActionMode mode, android.view.Menu menu) {
      return false;
   }
}
