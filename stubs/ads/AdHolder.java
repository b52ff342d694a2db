// Stand-in for a Play services ads listener holder, under the invented name the app uses.
package ads;

import com.google.android.gms.internal.ads.Ve;

public class AdHolder {
    public Ve listener;
}
