// Stand-in for the Custom Tabs callback (ICustomTabsCallback), renamed by R8; only the members the app calls.
package b;

public class a_2 {
   public a_2() {}
}
