// Stand-in for Play services' availability-notification task, renamed.
package gmsclient;

import android.content.Context;

import gmsbase.ApiAvailability;

public class AvailabilityTask {
    public ApiAvailability availability;
    public Context context;
}
