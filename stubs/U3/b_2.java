// Stand-in for Play services' AdvertisingIdClient, renamed by R8 (a = getAdvertisingIdInfo): Play services are not present, so it always fails.
package U3;

import android.content.Context;

import java.io.IOException;

public final class b_2 {
    public static Object a(Context context) throws IOException, s4.g_2 {
        throw new s4.g_2(1);
    }
}
