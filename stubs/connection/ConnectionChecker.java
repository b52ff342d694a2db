// Stand-in for the Facebook SDK's Profile.Companion, under the invented name the app uses: Facebook sign-in is not available, so there is
// no current profile.
package connection;

public final class ConnectionChecker {
    public static Profile getCurrentProfile() {
        return null;
    }

    public static final class Profile {
        public String id;
        public String firstName;
        public String name;
    }
}
