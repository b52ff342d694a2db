// Stand-in for a Facebook SDK view helper, under the invented name the app uses; it does nothing.
package views;

public class ViewHelper {
}
