// Stand-in for the Facebook SDK's LoginManager.isPublishPermission, under the invented name the app uses.
package login;

public final class PermissionChecker {
    public static boolean isPublishPermission(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || permission.equals("ads_management") || permission.equals("create_event") || permission.equals("rsvp_event"));
    }
}
