// Stand-in for androidx.browser's ICustomTabsCallback under a readable name.
package callbacks;

public interface TabsCallback {
}
