// Stand-in for Compose UI's AndroidComposeView translation state; only the members the app calls.
package ui.translation;

public class AppState {
   public AppState() {}
   public android.util.SparseArray currentItems() { return null; }
   public Object resumeWork(Object p0) { return null; }
   public android.view.View view;
}
