// Stand-in for Play services' FusedLocationProviderClient implementation (renamed by R8); only holds what it is made with, the platform LocationManager does the work in M.LocationClient.
package P4;

import android.content.Context;

public class a_2 {
    /** LocationServices.API */
    public static final Object G = new Object();

    public final Context context;

    public a_2(Context context, Object api, Object options, Object settings) {
        this.context = context;
    }
}
