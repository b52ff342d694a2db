// Stand-in for AppCompat Toolbar's ExpandedActionViewMenuPresenter under a readable name.
package presenters;

public class ExpandedItemPresenter {
    public menus.MenuItemEntry currentExpandedItem;
}
