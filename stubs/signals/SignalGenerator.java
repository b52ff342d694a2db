// Stand-in for a Play services ads signal source, under the invented name the app uses (a_7 = the ad request future).
package signals;

import future.AdFuture;

public interface SignalGenerator {
    AdFuture a_7();
}
