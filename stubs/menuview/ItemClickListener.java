// Stand-in for AppCompat's ActionMenuView.OnMenuItemClickListener under a readable name; only the members the app calls.
package menuview;

public interface ItemClickListener {
}
