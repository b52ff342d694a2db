// Stand-in for the GNSS status callback R8 merged under W8; keeps the latest satellite status on the service.
package W8;

import android.location.GnssStatus;

import dalvenor.kamap.gps.LocationService;

public class ShowAgainListener extends GnssStatus.Callback {
    public final LocationService service;

    public ShowAgainListener(LocationService service) {
        this.service = service;
    }

    @Override
    public void onSatelliteStatusChanged(GnssStatus status) {
        service.setGnssStatus(status);
    }
}
