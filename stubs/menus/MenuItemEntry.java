// Stand-in for AppCompat's MenuItemImpl under a readable name.
package menus;

public class MenuItemEntry {
    public boolean collapseActionView() {
        return false;
    }
}
