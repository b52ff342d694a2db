package app.state;

import java.util.ArrayList;
import java.util.Collections;

import app.core2.OptionsManager;
import app.task.dispatch.Buffer2;
import app.trail.RoutePoint;

/**
 * The places of the current map, read from its info.gpx: all places, the ones checked on the
 * list, the ones shown on the map, the routes drawn on it and the place chosen last.
 */
public final class AppState {
    public Boolean loaded;
    public String[] categoryNames;
    public ArrayList<RoutePoint> places;
    public ArrayList<RoutePoint> filteredPlaces;
    public ArrayList<RoutePoint> selectedPlaces;
    public ArrayList<RoutePoint> entries;
    public RoutePoint selectedPlace;
    // kolejnosc wg odleglosci i wg nazwy
    public Buffer2 primaryBuffer;
    public Buffer2 secondaryBuffer;
    public String directory;

    /** Measures each place's distance from the position and sorts the places by it. */
    public void refresh() {
        for (RoutePoint place : places) {
            updateDistance(place);
        }
        Collections.sort(places, primaryBuffer);
    }

    public void onPlaceSelected() {
        if (selectedPlace != null) {
            updateDistance(selectedPlace);
        }
    }

    // Od ostatniej pozycji GPS, a bez niej od srodka mapy; trasa mierzona do najblizszego punktu.
    public static void updateDistance(RoutePoint place) {
        double lat = OptionsManager.centerLatitude;
        double lon = OptionsManager.centerLongitude;
        if (OptionsManager.navState != null && OptionsManager.navState.hasRecentFix()) {
            lat = OptionsManager.navState.lastLatitude;
            lon = OptionsManager.navState.lastLongitude;
        }
        if (place.kind == 1) {
            place.updateNearestDistance(lat, lon);
        } else {
            place.nearestDistance = RoutePoint.distanceMeters(place.lat, place.lon, lat, lon);
        }
    }
}
