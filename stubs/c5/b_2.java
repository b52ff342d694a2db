// Stand-in for Google+ (Plus) of Play services, renamed by R8 (a = the connected PlusClient of a GoogleApiClient, b = Plus.API,
// c/d = the profile and login scopes). Google+ no longer exists: no client ever connects, so a() answers null.
package c5;

import com.google.android.gms.common.api.Scope;

public final class b_2 {
    public static final K4.f_2 clientBuilder = new K4.f_2();
    public static final t4.e_2 b = new t4.e_2("Plus.API", clientBuilder, new Object());
    public static final Scope c = new Scope("https://www.googleapis.com/auth/userinfo.profile");
    public static final Scope d = new Scope("https://www.googleapis.com/auth/plus.login");

    public static d5.b_2 a(u4.z_2 client, boolean required) {
        if (required && !client.j()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return null;
    }
}
