// Stand-in for a Play services ads banner loader, under the invented name the app uses: ads load nothing.
package banner;

import android.content.Context;
import android.os.Bundle;

import future.AdFuture;

public class BannerLoader {
    public Context context;

    public Request buildRequest(Context context, Object adSize, String format, Object first, Object second, Bundle extras) {
        return new Request();
    }

    public static final class Request {
        public final Pending Y = new Pending();
    }

    public static final class Pending {
        public Object d() {
            return new AdFuture();
        }
    }
}
