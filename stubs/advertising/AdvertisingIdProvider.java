// Stand-in for the Facebook SDK's AttributionIdentifiers, renamed: no Play services, so no advertising id.
package advertising;

import android.content.Context;

public final class AdvertisingIdProvider {
    public static AdvertisingInfo fetch(Context context) {
        return null;
    }
}
