// Stand-in for Facebook SDK's ServerProtocol dialog authority under a readable name; only the members the app calls.
package webdialog;

public final class DialogHosts {
    public static String authority() {
        return "m.facebook.com";
    }
}
