// Stand-in for the Facebook SDK's AccessToken, under the invented name the app uses (A = token text). Facebook sign-in is not available,
// so no token ever exists (see android.support.v4.media.session.b_2.q).
package clicks;

import java.util.Date;
import java.util.Set;

public class AccessToken {
    public static final Date defaultExpirationTime = new Date(Long.MAX_VALUE);

    public final String A;
    public final Set permissions;
    public final Date expires;

    public AccessToken(String token, Set permissions, Date expires) {
        this.A = token;
        this.permissions = permissions;
        this.expires = expires;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
