// Stand-in for AppCompat's MenuBuilder under a readable name; only the members the app calls.
package menubuilder;

public class MenuModel {
}
